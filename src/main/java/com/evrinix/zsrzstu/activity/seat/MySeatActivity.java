/*
 * Shows the current user's seat reservations in a pull-to-refresh list. The user id is read from
 * the "info" preferences in onCreate. Each time the screen resumes, and each time the user pulls
 * to refresh, initData asks NetUtils.mySeat for the list. It then parses the JSON into
 * OrderSeatBean and sets a fresh MySeatAdapter on the list. Both request callbacks stop the
 * refresh spinner, so it turns off whether the request fails or succeeds.
 */
package com.evrinix.zsrzstu.activity.seat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.adapter.MySeatAdapter;
import com.evrinix.zsrzstu.bean.OrderSeatBean;
import com.evrinix.zsrzstu.utils.GsonUtils;
import com.evrinix.zsrzstu.utils.NetUtils;
import com.evrinix.zsrzstu.utils.ToastUtils;

import okhttp3.Call;

/**
 * @description: 我的预约座位
 */
public class MySeatActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;

    private Context context;
    private OrderSeatBean bean;
    private MySeatAdapter adapter;
    SharedPreferences preferences;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        context = this;
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        // If no id is stored, the empty default is passed on to the request unchanged.
        uid = preferences.getString("id", "");
        headerTitle.setText("我的预约座位");
        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
        refeshLayout.setOnRefreshListener(this);
        // No data is loaded here because onResume, which follows onCreate, starts the first
        // request.
        fragmentList.setDivider(null);

    }


    private void initData() {
        NetUtils.mySeat(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                refeshLayout.setRefreshing(false);
                ToastUtils.showShortToast("未知错误！请检查您的网络！");
            }

            @Override
            public void onResponse(String s, int id) {
                refeshLayout.setRefreshing(false);
                // An empty body, an unparsable reply or a reply without data leaves the list and
                // its current adapter as they were.
                if (!TextUtils.isEmpty(s)) {
                    KLog.json("my_seat", s);
                    bean = GsonUtils.fromJson(s, OrderSeatBean.class);
                    if (bean != null && bean.getData() != null) {
                        // A new adapter replaces the old one on every successful load instead of
                        // updating it in place.
                        adapter = new MySeatAdapter(context, bean.getData());
                        fragmentList.setAdapter(adapter);
                    }
                }
            }
        });
    }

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

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, not only on first creation.
        initData();
    }
}
