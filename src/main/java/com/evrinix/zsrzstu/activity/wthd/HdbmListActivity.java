/*
 * Shows the logged-in user's activity enrollment list and turns a tap on a row into either the
 * enrollment form or a toast. onCreate binds views and then calls initData, which posts the saved
 * user id with the app token and, on response, parses the JSON into bean and builds the adapter
 * from its list. The item click handler reads that same bean by position, so taps only act once
 * the response has arrived. A tap before then throws on the null bean, and the catch swallows it.
 */
package com.evrinix.zsrzstu.activity.wthd;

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

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class HdbmListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;

    private Context context;
    SharedPreferences preferences;
    private HdbmAdapter adapter;
    /**
     * Parsed server response, null until the list request succeeds; the click handler indexes its
     * list by the tapped position, so it must be the same list the adapter was built from.
     */
    private HdbmListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        context = this;
        // The "id" stored in the "info" preferences is sent as uid; if none is saved, an empty
        // string is posted.
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        headerTitle.setText("文体活动报名列表");
        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
        refeshLayout.setOnRefreshListener(this);


        OkHttpUtils.post()
                .url("http://campus.example/app.xs.php?act=activity_enroll_list")
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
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
                            Gson gson = new Gson();
                            // A parse failure, or a reply without data or list, throws inside this
                            // try and leaves the list empty with only a printed stack trace.
                            bean = gson.fromJson(response, HdbmListBean.class);
                            adapter = new HdbmAdapter(bean.getData().getList(), context, 0);
                            fragmentList.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


        fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Enrolling is only possible before the deadline and when not yet enrolled
                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bean.getData().getList().get(position).getJzrq());
                    if (System.currentTimeMillis() < date.getTime()) {
                        // A null state counts as not yet enrolled; any non-null value, even an
                        // empty one, shows the already-enrolled toast.
                        if (bean.getData().getList().get(position).getState() == null) {
                            Intent intent = new Intent(context, HdbmActivity.class);
                            // The row's id is the only data handed to HdbmActivity.
                            intent.putExtra("id", bean.getData().getList().get(position).getId());
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, "已报名", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "报名日期已截止！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only header_back has a case; a click on yq_xg reaches the switch and has no effect.
     */
    @OnClick({R.id.header_back, R.id.yq_xg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once without sending a request, so pulling down does not reload the
        // list.
        refeshLayout.setRefreshing(false);
    }
}
