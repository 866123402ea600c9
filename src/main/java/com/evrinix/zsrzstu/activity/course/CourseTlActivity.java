/*
 * Shows the discussion topics of one course and lets the student open a topic or start a new one.
 * onCreate binds the views and calls initData, which reads the course id from the launching
 * intent, posts it with the session token, and parses the reply with Gson into CourseStuBean. The
 * parsed bean is kept in a field so that the row click listener can copy the tapped topic's fields
 * into an intent for KctlDetail. The header's right button passes the same course id to
 * KcTlAddActivity. The list is fetched once per creation.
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

public class CourseTlActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private CourseStuAdapter adapter;
    private Context context;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    private String id;
    SharedPreferences preferences;
    /**
     * Last parsed reply. The click listener indexes into its data list, so it must stay in step
     * with what the adapter shows.
     */
    private CourseStuBean bean;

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
        headerTitle.setText("课程讨论信息");
        headerRight.setText("添加");

            refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
            refeshLayout.setOnRefreshListener(this);

            // The course id is both a request parameter and the extra later handed to the add
            // screen. It stays null if the caller did not supply it.
            id=getIntent().getStringExtra("id");
            OkHttpUtils
                    .post()
                    .url("http://campus.example/rzapp.mh.php?act=course_forum_stu")
                    .addParams("token", MyApplication.getToken())
                    .addParams("course_id",id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a network failure only a toast appears, and the list stays as it
                            // was.
                            Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                KLog.json("登录返回------>", response);
                                Gson gson = new Gson();
                                bean = gson.fromJson(response, CourseStuBean.class);
                                // The adapter is created only after bean is set. Any row the user
                                // can tap therefore has an entry in bean.getData() at the same
                                // index i.
                                adapter = new CourseStuAdapter(bean.getData(), context,2);
                                fragmentList.setAdapter(adapter);
                            } catch (Exception e) {
                                // A reply that doesn't fit CourseStuBean is only logged, leaving
                                // the list unchanged.
                                e.printStackTrace();
                            }
                        }
                    });
        fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(context, KctlDetail.class);
                try{
                    // Each value comes from the entry at the tapped position, and KctlDetail reads
                    // these extras by the same keys. Because of the try block, a failed lookup
                    // still opens the detail screen, just without the remaining extras.
                    intent.putExtra("title",bean.getData().get(i).getTitle());
                    intent.putExtra("content",bean.getData().get(i).getContent());
                    intent.putExtra("content_stu",bean.getData().get(i).getContent_stu());
                    intent.putExtra("remark",bean.getData().get(i).getRemark());
                    intent.putExtra("name",bean.getData().get(i).getAdduname());
                    intent.putExtra("addtime",bean.getData().get(i).getAddtime());
                }catch (Exception e){
                    e.printStackTrace();
                }

                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.header_back, R.id.search, R.id.header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
              Intent intent=new Intent(context, KcTlAddActivity.class);
              // The add screen reads this under the key course_id and sends it back with the new
              // topic.
              intent.putExtra("course_id",id);
              startActivity(intent);
                break;
            case R.id.search:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pulling down only stops the spinner; no request is made, so the list keeps its current
        // rows.
        refeshLayout.setRefreshing(false);
    }
}
