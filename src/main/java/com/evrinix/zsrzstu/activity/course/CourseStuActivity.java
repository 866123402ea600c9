/*
 * Lists a student's homework for one course and term and opens a detail screen for a tapped item.
 * The intent supplies "title", "id" and "xueqi". The id and term are posted with the token and
 * stored user id to the homework endpoint, and the Gson-parsed reply feeds the list adapter.
 * Tapping a row copies that row's title, content, student content, remark, score and add time into
 * extras for XszyDetail.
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.adapter.CourseStuAdapter;
import com.evrinix.zsrzstu.bean.CourseStuBean;

import okhttp3.Call;

/**
 * Description:课程作业列表
 */
public class CourseStuActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    private Context context;
    /**
     * Parsed reply; the tap handler reads row fields from its data list by position.
     */
    private CourseStuBean bean;
    SharedPreferences preferences;
    private CourseStuAdapter adapter;
    /**
     * Course id from the intent, posted as course_id.
     */
    private String id;
    /**
     * Term from the intent, posted as xueqi.
     */
    private String xueqi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        context = this;
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);
        // The header shows the caller's "title" extra, which CourseListActivity sets to its own
        // tag.
        headerTitle.setText(getIntent().getStringExtra("title"));
        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
        refeshLayout.setOnRefreshListener(this);
        id = getIntent().getStringExtra("id");
        xueqi = getIntent().getStringExtra("xueqi");

        // Asynchronous post; rows appear only once onResponse builds the adapter.
        OkHttpUtils.post()
                .url("http://school.example/rzapp.mh.php?act=course_zuoye_stu")
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .addParams("course_id", id)
                .addParams("xueqi", xueqi)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every network failure shows one message and leaves the list empty.
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("登录返回------>", response);
                            Gson gson = new Gson();
                            // An unparsable reply throws here, and a null result throws at
                            // bean.getData(); both reach the catch, which only prints the stack
                            // trace.
                            bean = gson.fromJson(response, CourseStuBean.class);
                            // Passes 1 as the adapter's third argument along with the data list
                            // and context.
                            adapter = new CourseStuAdapter(bean.getData(), context, 1);
                            fragmentList.setAdapter(adapter);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                Intent intent = new Intent(context, XszyDetail.class);
                // If reading a row field throws partway, the extras already put stay in place and
                // XszyDetail is still started below with only those.
                try {
                    intent.putExtra("title", bean.getData().get(position).getTitle());
                    intent.putExtra("content", bean.getData().get(position).getContent());
                    intent.putExtra("content_stu", bean.getData().get(position).getContent_stu());
                    intent.putExtra("remark", bean.getData().get(position).getRemark());
                    intent.putExtra("score", bean.getData().get(position).getScore());
                    intent.putExtra("addtime", bean.getData().get(position).getAddtime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Only the back button has a case; it closes the screen.
     */
    @OnClick({R.id.header_back, R.id.imgadd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Stops the refresh spinner immediately; the homework list is not reloaded.
        refeshLayout.setRefreshing(false);
    }
}
