/*
 * Shows the student's own course list and sends a tapped course to one of four feature screens.
 * The screen posts the token and stored user id to the course endpoint and fills the list from the
 * Gson-parsed reply. The "tag" extra from the launching intent is both the header text and the key
 * that selects the target. That target is the sign-in, homework, discussion or question screen.
 * Each target gets the row's id and term plus a "title" extra equal to the tag. Scanning a QR code
 * from the header opens the decoded result in a web view.
 */
package com.evrinix.zsrzstu.activity.course;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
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
import com.evrinix.zsrzstu.adapter.CourseListAdapter;
import com.evrinix.zsrzstu.bean.LeaveListBean;

import okhttp3.Call;

/**
 * Description: 课程列表
 */
public class CourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    /**
     * Assigned in initData and used afterwards for toasts, intents and the adapter.
     */
    private Context context;
    /**
     * Parsed reply; row positions in the tap handler index its data list.
     */
    LeaveListBean bean;
    SharedPreferences preferences;
    /**
     * Header text and routing key, read from the "tag" intent extra.
     */
    String tag;
    private CourseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list1);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind because initData uses the bound views.
        initData();
    }

    private void initData() {
        context = this;
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);
        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
        refeshLayout.setOnRefreshListener(this);
        tag = getIntent().getStringExtra("tag");

        headerTitle.setText(tag);

        // Asynchronous post; the list shows nothing until onResponse sets the adapter.
        OkHttpUtils.post()
                .url("http://school.example/rzapp.mh.php?act=my_course_stu2")
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // All transport errors give the same network toast and leave the list
                        // empty.
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("登录返回------>", response);
                            Gson gson = new Gson();
                            // An unparsable reply throws here, and a null result throws at
                            // bean.getData(); both go to the catch.
                            bean = gson.fromJson(response, LeaveListBean.class);
                            adapter = new CourseListAdapter(bean.getData(), context);
                            fragmentList.setAdapter(adapter);

                        } catch (Exception e) {
                            // Parse failures only print a stack trace, so the user sees an empty
                            // list with no message.
                            e.printStackTrace();
                        }
                    }
                });
        fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

                // Rows exist only after onResponse has set bean, so bean is filled when a row is
                // tapped. The tag must exactly match one of four titles; any other tag makes taps
                // do nothing. For example, with tag "我的作业", tapping row 0 opens CourseStuActivity
                // with row 0's id and xueqi and a "title" of "我的作业", which that screen shows as
                // its header.
                if (tag.equals("我的签到")){
                    Intent intent = new Intent(context, QiandaoListActivity.class);
                    intent.putExtra("id",bean.getData().get(position).getId());
                    intent.putExtra("xueqi",bean.getData().get(position).getXueqi());
                    intent.putExtra("title", "我的签到");
                    startActivity(intent);
                }else if (tag.equals("我的作业")){
                    Intent intent = new Intent(context, CourseStuActivity.class);
                    intent.putExtra("id",bean.getData().get(position).getId());
                    intent.putExtra("xueqi",bean.getData().get(position).getXueqi());
                    intent.putExtra("title", "我的作业");
                    startActivity(intent);
                }else if (tag.equals("课程讨论区")){
                    Intent intent = new Intent(context, CourseTlActivity.class);
                    intent.putExtra("id",bean.getData().get(position).getId());
                    intent.putExtra("xueqi",bean.getData().get(position).getXueqi());
                    intent.putExtra("title", "课程讨论区");
                    startActivity(intent);
                }else if (tag.equals("我的提问")){
                    Intent intent = new Intent(context, CourseTwActivity.class);
                    intent.putExtra("id",bean.getData().get(position).getId());
                    intent.putExtra("xueqi",bean.getData().get(position).getXueqi());
                    intent.putExtra("title", "我的提问");
                    startActivity(intent);
                }
            }
        });


    }


    @OnClick({R.id.header_back, R.id.imgadd, R.id.imgadd2})
    public void onViewClicked(View view) {
        // Back closes the screen, and the scan button starts CaptureActivity with request code 1
        // for onActivityResult; other bound ids have no case.
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;

            case R.id.imgadd:
                startActivityForResult(new Intent(context, CaptureActivity.class), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1, the scanner launch made in onViewClicked.
        if (requestCode == 1) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                // Without extras there is no scan outcome to read, so nothing happens.
                if (bundle == null) {
                    return;
                }
                // A decoded string is opened as a URL in WebActivity titled "详情", a decode failure
                // shows a toast, and other result types are ignored.
                if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                    String result = bundle.getString("result_string");
                    context.startActivity(new Intent(context, WebActivity.class)
                            .putExtra("tag", "详情")
                            .putExtra("url", result));
                } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAIL) {
                    Toast.makeText(context, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Only stops the spinner; the course list is not fetched again.
        refeshLayout.setRefreshing(false);
    }
}
