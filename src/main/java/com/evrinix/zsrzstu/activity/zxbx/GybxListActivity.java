/*
 * Shows the current user's apartment repair requests in a pull-to-refresh list and opens a detail
 * screen for the tapped entry. onCreate binds the views, opens the "info" preferences and
 * registers this activity as the refresh listener. initData posts the token and the stored user id
 * to the server, parses the reply into a GyBxBean and installs a new adapter and item-click
 * handler. onResume and a swipe both call initData, so the list reloads on first show, after
 * returning from the detail screen and on each pull.
 */
package com.evrinix.zsrzstu.activity.zxbx;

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

import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.adapter.GybxAdapter;
import com.evrinix.zsrzstu.bean.GyBxBean;
import com.evrinix.zsrzstu.utils.GsonUtils;

import okhttp3.Call;

public class GybxListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    private Context context;
    /**
     * Replaced on every successful load; the item-click handler reads this field, so taps always
     * index into the most recently parsed data.
     */
    private GyBxBean bean;
    private GybxAdapter adapter;
    /**
     * Must be opened in onCreate before onResume triggers the first initData, which reads the "id"
     * entry from it.
     */
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        context = this;
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);

        headerTitle.setText("公寓报修列表");

        //为刷新动画指定颜色
        refeshLayout.setColorSchemeResources(
                R.color.deeppink,
                R.color.darkorange,
                R.color.mediumblue
        );
        //设置OnRefreshListener事件
        refeshLayout.setOnRefreshListener(this);
        // A null divider removes the list's separator lines, leaving spacing to the item layout.
        fragmentList.setDivider(null);

    }

    /**
     * The request is asynchronous, and both callbacks stop the refresh spinner, so a pull that
     * fails on the network does not leave it spinning.
     */
    private void initData() {
        OkHttpUtils
                .post()
                .url("http://api.example/rzapp.xs.php?act=baoxiu_my")
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refeshLayout.setRefreshing(false);
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("公寓报修列表------>", response);
                            // The spinner is stopped before parsing, so it also stops when the
                            // reply cannot be parsed.
                            refeshLayout.setRefreshing(false);
                            // A malformed reply or a missing data list throws inside this try, and
                            // the catch only prints it, so the previous adapter and click handler
                            // stay in place.
                            bean = GsonUtils.fromJson(response, GyBxBean.class);
                            // The adapter and the click handler share bean.getData(), so a row
                            // position maps to the same list element in both.
                            adapter = new GybxAdapter(bean.getData(), context);
                            fragmentList.setAdapter(adapter);
                            fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(context, GybxDetailActivity.class);
                                    // Each detail value is read from the element at the tapped
                                    // position and passed as an extra; for example, tapping the
                                    // third row (position 2) sends element 2's id, content,
                                    // address and the rest.
                                    intent.putExtra("id", bean.getData().get(position).getId());
                                    intent.putExtra("content", bean.getData().get(position).getContent());
                                    intent.putExtra("addr", bean.getData().get(position).getAddress());
                                    intent.putExtra("area", bean.getData().get(position).getArea());
                                    intent.putExtra("name", bean.getData().get(position).getAdduser());
                                    intent.putExtra("tel", bean.getData().get(position).getPhone());
                                    intent.putExtra("fenshu", bean.getData().get(position).getScore());
                                    intent.putExtra("pingjiacont", bean.getData().get(position).getReview());
                                    intent.putExtra("check", bean.getData().get(position).getDone());
                                    intent.putExtra("photos", bean.getData().get(position).getPhotos());
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * The back header closes this screen; a click on the search view matches its case and does
     * nothing.
     */
    @OnClick({R.id.header_back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.search:
                break;
        }
    }

    /**
     * refeshLayout.setOnRefreshListener 回调事件
     */
    @Override
    public void onRefresh() {
        //在这里编写刷新数据事件
        initData();
    }

    /**
     * Reloading here, not only in onCreate, refreshes the list each time the user comes back from
     * a detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
