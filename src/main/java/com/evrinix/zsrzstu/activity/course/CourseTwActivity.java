/*
 * Lists a student's entries for one course and term, and offers a QR scanner whose result is
 * opened as a web page. initData takes the title, course id and term value from the launching
 * intent. It posts them together with the token and the stored user id, then fills the list from
 * the Gson-parsed QiandaoBean. Tapping the add icon starts CaptureActivity for a result with
 * request code 1. onActivityResult checks that code and hands a successful scan to WebActivity.
 * Data is fetched once in onCreate.
 */
package com.evrinix.zsrzstu.activity.course;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.activity.home.CaptureActivity;
import com.evrinix.zsrzstu.activity.home.WebActivity;
import com.evrinix.zsrzstu.adapter.QianDaoAdapter;
import com.evrinix.zsrzstu.bean.QiandaoBean;

import okhttp3.Call;

public class CourseTwActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private QianDaoAdapter adapter;

    private Context context;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    private String id;
    SharedPreferences preferences;

    @BindView(R.id.lin_head)
    LinearLayout linHead;
    /**
     * Term value from the launching intent, sent unchanged as the xueqi parameter.
     */
    private String xueqi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list1);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        context = this;
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);
        headerTitle.setText(getIntent().getStringExtra("title"));

            refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
            refeshLayout.setOnRefreshListener(this);

            id=getIntent().getStringExtra("id");
            xueqi=getIntent().getStringExtra("xueqi");
            // The uid is read from the "info" preferences under key "id". When it was never
            // stored, an empty string is sent.
            OkHttpUtils
                    .post()
                    .url("http://campus.example/rzapp.mh.php?act=tiwen_stu2")
                    .addParams("token", MyApplication.getToken())
                    .addParams("uid", preferences.getString("id", ""))
                    .addParams("course_id",id)
                    .addParams("xueqi",xueqi)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a network failure only a toast appears, and the list stays empty.
                            Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                KLog.json("登录返回------>", response);
                                QiandaoBean bean;
                                Gson gson = new Gson();
                                // A reply that doesn't match QiandaoBean throws into the catch
                                // below and is only logged, so no adapter is set and the list
                                // stays empty.
                                bean = gson.fromJson(response, QiandaoBean.class);
                                adapter = new QianDaoAdapter(bean.getData(), context);
                                fragmentList.setAdapter(adapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

    }

    @OnClick({R.id.header_back, R.id.search, R.id.imgadd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.imgadd:
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(new Intent(context, CaptureActivity.class), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // data is null when the scanner returns without a result, for example when the user
            // backs out, and then nothing happens.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type separates a decoded code from a failed decode; any other value is
            // ignored. On success the decoded text is used directly as the page URL.
            if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                String result = bundle.getString("result_string");
                context.startActivity(new Intent(context, WebActivity.class)
                        .putExtra("tag", "详情")
                        .putExtra("url", result)
                );
            } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAIL) {
                Toast.makeText(context, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The refresh gesture only clears the spinner and does not reload the list.
        refeshLayout.setRefreshing(false);
    }
}
