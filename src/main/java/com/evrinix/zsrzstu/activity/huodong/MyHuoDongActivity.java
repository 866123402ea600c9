/*
 * Shows the user's activities for the did passed in the intent, and signs the user in to one of
 * them from a scanned QR code. The list is fetched on every resume and every swipe-to-refresh, and
 * each successful reply builds a new adapter that gets this activity as its SignActivityCallback.
 * When the adapter reports an entry, its id is kept in clickId. A later result with request code 1
 * sends the scanned text and that id to the sign-in request, and the outcome is shown in a toast.
 */
package com.evrinix.zsrzstu.activity.huodong;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.adapter.MyActivitiesAdapter;
import com.evrinix.zsrzstu.bean.BaseTRes;
import com.evrinix.zsrzstu.bean.MyActivityBean;
import com.evrinix.zsrzstu.utils.GsonUtils;
import com.evrinix.zsrzstu.utils.NetUtils;
import com.evrinix.zsrzstu.utils.ToastUtils;

import okhttp3.Call;

public class MyHuoDongActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SignActivityCallback {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    SharedPreferences preferences;
    private Context context;

    /**
     * Both go unchanged into every list request: did comes from the launching intent and uid from
     * the saved preferences.
     */
    private String did, uid;
    private MyActivityBean bean;
    private MyActivitiesAdapter adapter;

    /**
     * Id of the entry last reported through activityCallback. It starts empty, so a scan result
     * that arrives before any report is sent with an empty id.
     */
    private String clickId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        context = this;
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        // Falls back to an empty string when no id is stored, and the request is still sent with
        // it.
        uid = preferences.getString("id", "");
        did = getIntent().getStringExtra("did");
        headerTitle.setText("我的活动");
        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
        // Routes swipe gestures to onRefresh, which reloads through initData.
        refeshLayout.setOnRefreshListener(this);
        fragmentList.setDivider(null);
    }

    /**
     * Stops the spinner in both callbacks, so a finished or failed request never leaves it
     * running. An empty body, a null parse result or null data leaves the current adapter and list
     * untouched.
     */
    private void initData() {
        NetUtils.getMyActivities(uid, did, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                refeshLayout.setRefreshing(false);
                ToastUtils.showShortToast("未知错误！请检查您的网络！");
            }

            @Override
            public void onResponse(String response, int id) {
                refeshLayout.setRefreshing(false);
                if(!TextUtils.isEmpty(response)) {
                    KLog.json("my_hd_list", response);
                    bean = GsonUtils.fromJson(response, MyActivityBean.class);
                    if(bean != null && bean.getData() != null) {
                        // A fresh adapter replaces the old one on each load instead of updating
                        // it.
                        adapter = new MyActivitiesAdapter(MyHuoDongActivity.this, bean.getData());
                        // Without this the adapter could not report a chosen entry, and clickId
                        // would keep its old value.
                        adapter.setActivityCallback(MyHuoDongActivity.this);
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
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Reloading here fetches the list on first display and again whenever the screen comes back to
     * the foreground, such as after another screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Handles only request code 1. A success result with non-empty text starts sign-in. Empty text
     * or a fail result shows the parse-failure toast. Any other result type, or missing data or
     * extras, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data == null) return;
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                String result_string = bundle.getString("result_string");
                KLog.d("code_url", result_string);
                if (!TextUtils.isEmpty(result_string)) {
                    // The scanned text goes out together with clickId, so the entry must have been
                    // reported before this point.
                    NetUtils.toSignInActivity(result_string, clickId, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showLongToast("未知错误！请检查您的网络！");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // An empty reply shows no toast at all.
                            if(!TextUtils.isEmpty(response)) {
                                // Any exception while parsing or reading the reply falls back to
                                // the generic failure toast.
                                try {
                                    KLog.json("sign_activity", response);
                                    BaseTRes res = GsonUtils.fromJson(response, BaseTRes.class);
                                    if(res != null && res.isSuccess()) ToastUtils.showLongToast("签到成功");
                                    else ToastUtils.showLongToast("签到失败："+ res.getMessage());
                                } catch (Exception e) {
                                    KLog.e("sign_activity", e.getMessage());
                                    ToastUtils.showLongToast("签到失败!");
                                }
                            }
                        }
                    });
                } else Toast.makeText(context, "解析二维码失败", Toast.LENGTH_LONG).show();
            } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAIL) {
                Toast.makeText(context, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Overwrites clickId with each reported entry, so only the latest one is used for sign-in.
     */
    @Override
    public void activityCallback(MyActivityBean.DataBean data) {
        this.clickId = data.getId();
    }
}
