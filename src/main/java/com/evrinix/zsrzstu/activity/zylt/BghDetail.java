/*
 * Shows one report's details taken entirely from the extras of the launching Intent, and lets the
 * student enrol in it or withdraw from it with one POST request. initView copies the extras into
 * the bound TextViews and picks the button label from the "tag" extra. It hides the button once
 * the parsed enrolment end time has passed, then wires the button to the request. A response whose
 * "error" field is 0 closes the screen; any other value shows the server's "message" in a toast.
 */
package com.evrinix.zsrzstu.activity.zylt;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONObject;

public class BghDetail extends BaseActivity {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zjxm)
    TextView tvZjxm;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.tv_bmsj)
    TextView tvBmsj;
    @BindView(R.id.tv_jzsj)
    TextView tvJzsj;
    @BindView(R.id.tv_rnrs)
    TextView tvRnrs;
    @BindView(R.id.tv_bmrs)
    TextView tvBmrs;
    @BindView(R.id.tv_jzfz)
    TextView tvJzfz;
    @BindView(R.id.webview)
    TextView webview;
    @BindView(R.id.bt_qd)
    Button btQd;

    /**
     * Both are read from the extras in initView and read again inside the click callback, so they
     * must be set before any click; the list screens pass tag "1" or "2".
     */
    String id, tag;
    /**
     * Opened from the "info" preferences file and read for "cid" only when the button is clicked.
     */
    SharedPreferences preferences;
    /**
     * Holds the activity itself so the toasts inside the anonymous callbacks have a Context,
     * because "this" there is the callback object.
     */
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bghxq);
        // Binding must follow setContentView so the ids exist, and it must come before initView,
        // which uses every bound field.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initData() {
    }

    private void initView() {
        context = this;
        preferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // The "tag" extra must be present, because the label choice below calls equals on it.
        tag = intent.getStringExtra("tag");
        headerTitle.setText("报告会详情");

        tvTitle.setText(intent.getStringExtra("lectrue_name"));
        tvZjxm.setText(intent.getStringExtra("expert_name"));


        // Shows start, the separator and end as one string; a missing extra appears as the text
        // "null" through string concatenation.
        tvBmsj.setText(intent.getStringExtra("enro_stime")+"至"+intent.getStringExtra("enro_etime"));
        tvJzsj.setText(intent.getStringExtra("s_time")+"至"+intent.getStringExtra("e_time"));
        tvDz.setText(intent.getStringExtra("place"));
        tvRnrs.setText(intent.getStringExtra("stu_num"));
        tvBmrs.setText(intent.getStringExtra("enroll_num"));
        tvJzfz.setText(intent.getStringExtra("score"));

        // HTML text from the server, rendered further down with Html.fromHtml into a plain
        // TextView.
        String str_html=intent.getStringExtra("lectrue_abstract");

        // 1：我要报名   2：我要退选
        if (tag.equals("1")) {
            btQd.setText("报名");
        }else {
            btQd.setText("退选");
        }


        // hide the button once the enrolment period has ended
        try {
            // enro_etime must match this pattern exactly, with seconds; a value with only hours
            // and minutes makes parse throw, and the device's default time zone is used.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = sdf.parse(intent.getStringExtra("enro_etime"));
            long endT = endDate.getTime();

            // Only a time strictly after the end hides the button; at exactly the end millisecond
            // it stays visible.
            if (System.currentTimeMillis() > endT) {
                btQd.setVisibility(View.GONE);
            } else {
                btQd.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            // A parse failure or a missing extra skips both branches, so the button keeps the
            // visibility set in the layout.
            e.printStackTrace();
        }

        webview.setText(Html.fromHtml(str_html));


        btQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends role "1", the stored "cid" (an empty string when none was saved), the
                // report id and the tag.
                OkHttpUtils.post().url("http://portal.example/choicereport.php").
                        addParams("role", "1").
                        addParams("idcard", preferences.getString("cid", "")).
                        addParams("report_id", id).
                        addParams("tag", tag).
                        build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any transport failure only shows a toast; the screen stays open, so the
                        // user can press the button again.
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("登录返回------>", response);
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws when "error" is absent or not a number; the catch
                            // below then swallows it and nothing is shown.
                            if (jsonObject.getInt("error") == 0) {
                                Toast.makeText(context, tag.equals("1") ? "报名成功！" : "退选成功！", Toast.LENGTH_SHORT).show();
                                // Returns to the list screen, which fetched its rows only in its
                                // own onCreate, so it still shows the counts it loaded first.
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


    // collects the first capture group of every match
    public List<String> getSubUtil(String content, String rgex) {
        List<String> list = new ArrayList<String>();
        Pattern pattern = Pattern.compile(rgex);
        Matcher m = pattern.matcher(content);
        while (m.find()) {
            list.add(m.group(1));
        }
        return list;
    }

    // first capture group of the first match, or "" when nothing matches
    public String getSubUtilSimple(String soap, String rgex) {
        Pattern pattern = Pattern.compile(rgex);
        Matcher m = pattern.matcher(soap);
        if (m.find()) {
            return m.group(1);
        }
        return "";
    }

    @OnClick(R.id.header_back)
    public void onViewClicked() {
        finish();
    }
}
