/*
 * Shows a leave list for the user id stored under "id" in the info preferences. onCreate binds the
 * views and calls initData, which sets up pull to refresh and posts the token and that id. The
 * reply is parsed into a LeaveBean whose data goes to a LeaveAdapter on the list view. Network or
 * parsing failures show a toast instead of a list. The header back view closes the screen.
 */
package com.evrinix.zsrzstu.activity.qingjia;

import android.content.Context;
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
import com.evrinix.zsrzstu.adapter.LeaveAdapter;
import com.evrinix.zsrzstu.bean.LeaveBean;

import okhttp3.Call;

public class QingjiaListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    private Context context;
    SharedPreferences preferences;
    private LeaveAdapter adapter;
    /**
     * Kept from the last successful reply and null until then.
     */
    private LeaveBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        context = this;
        // Has to be set before the request, because both callbacks use context for their toasts.
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);
        headerTitle.setText("我的请假列表");

        // 为下拉刷新器设置颜色
        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
        // The activity itself handles the refresh gesture.
        refeshLayout.setOnRefreshListener(this);

        // uid falls back to an empty string when no id has been saved, and the request is still
        // sent.
        OkHttpUtils.post()
                .url("http://e.school.example/app.mh.php?act=qingjia_list_stu")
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
                            // A null or malformed reply makes this call or getData() throw into
                            // the catch, which leaves the list without an adapter.
                            bean = gson.fromJson(response, LeaveBean.class);

                            adapter = new LeaveAdapter(bean.getData(), context);
                            fragmentList.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    /**
     * Only header_back has a case, and it finishes the activity.
     */
    @OnClick({R.id.header_back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Turns the indicator off at once, so the spinner does not stay on screen.
        refeshLayout.setRefreshing(false);
    }
}
