/*
 * Shows an assignment's details, all taken from intent extras, and lets the student sign up for
 * it. initView fills the text views, rendering content and content_stu as HTML and passing the add
 * time through Utils.formatTimeStamp. It also sets the button to post the stored "cid" as idcard
 * and the extra id as report_id. A response with error 0 closes the screen after a success toast,
 * and other responses show the server's message. The two regex helpers return capture group 1 of
 * the matches.
 */
package com.evrinix.zsrzstu.activity.course;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONObject;

public class XszyDetail extends BaseActivity {
    @BindView(R.id.header_title)
    TextView headerTitle;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zybt)
    TextView tvZybt;
    @BindView(R.id.tv_zynr)
    TextView tvZynr;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_hdsj)
    TextView tvHdsj;
    @BindView(R.id.tv_py)
    TextView tvPy;
    /**
     * A TextView that shows the content_stu extra as HTML.
     */
    @BindView(R.id.webview)
    TextView webview;
    @BindView(R.id.bt_qd)
    Button btQd;
    SharedPreferences preferences;
    Context context;
    /**
     * Report id from the intent, sent as report_id when signing up.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zyxq);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        context = this;
        preferences = getSharedPreferences("info", MODE_PRIVATE);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        headerTitle.setText("作业详情");
        tvTitle.setText(intent.getStringExtra("title"));
        tvZynr.setText(Html.fromHtml(intent.getStringExtra("content")));
        tvScore.setText(intent.getStringExtra("score"));
        tvHdsj.setText(Utils.formatTimeStamp(intent.getStringExtra("addtime")));
        tvPy.setText(intent.getStringExtra("remark"));
        String content = intent.getStringExtra("content_stu");
        webview.setText(Html.fromHtml(content));
        btQd.setText("报名");
        btQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OkHttpUtils.post().url("http://zylt.campus.example/choicereport.php")
                        .addParams("role", "1")
                        .addParams("idcard", preferences.getString("cid", ""))
                        .addParams("report_id", id)
                        .addParams("tag", "1")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    KLog.json("登录返回------>", response);
                                    JSONObject jsonObject = new JSONObject(response);
                                    // A non-JSON body or a missing error or message key throws
                                    // into the catch, and the tap ends with no toast.
                                    if (jsonObject.getInt("error") == 0) {
                                        Toast.makeText(context, "报名成功！", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(context, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
    }


    /**
     * Collects capture group 1 of every match, in order: soap "a[1]b[2]" with rgex "\\[(\\d)\\]"
     * gives ["1", "2"]. The pattern needs at least one group, or group(1) throws. No match gives
     * an empty list.
     */
    public List<String> getSubUtil(String soap, String rgex) {
        List<String> list = new ArrayList<String>();
        Pattern pattern = Pattern.compile(rgex);// 匹配的模式
        Matcher m = pattern.matcher(soap);
        while (m.find()) {
            int i = 1;
            list.add(m.group(i));
        }
        return list;
    }

    /**
     * 返回单个字符串，若匹配到多个的话就返回第一个，方法与getSubUtil一样
     */
    public String getSubUtilSimple(String soap, String rgex) {
        Pattern pattern = Pattern.compile(rgex);// 匹配的模式
        Matcher m = pattern.matcher(soap);
        // Returns on the first match, so the loop body runs at most once; with no match the result
        // is the empty string.
        while (m.find()) {
            return m.group(1);
        }
        return "";
    }

    private void initData() {

    }

    @OnClick(R.id.header_back)
    public void onViewClicked() {
        finish();
    }
}
