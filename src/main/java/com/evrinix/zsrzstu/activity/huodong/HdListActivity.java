/*
 * Shows a pull-to-refresh list of activities for one category, chosen by the did intent extra, on
 * behalf of the stored user id. The list is fetched through NetUtils.getActivities on every
 * onResume and on every swipe. A non-empty reply whose parsed data is present replaces the list
 * adapter, and both success and error stop the spinner. The right header item opens
 * MyHuoDongActivity for the same did, and a scan result with request code 1 is opened in
 * WebActivity.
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
import com.evrinix.zsrzstu.activity.home.WebActivity;
import com.evrinix.zsrzstu.adapter.ActivityListAdapter;
import com.evrinix.zsrzstu.bean.ActivityBean;
import com.evrinix.zsrzstu.utils.GsonUtils;
import com.evrinix.zsrzstu.utils.NetUtils;

import okhttp3.Call;

public class HdListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ActivityListAdapter adapter;// 适配器
    private ActivityBean bean;
    private Context context;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    /**
     * did and title come from the "did" and "name" extras, and uid comes from the "info"
     * preferences.
     */
    private String did, title, uid;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        context = this;
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        // uid falls back to "" when no id was saved, and that value is sent unchanged in every
        // request.
        uid = preferences.getString("id", "");
        Intent intent = getIntent();
        title = intent.getStringExtra("name");
        did = intent.getStringExtra("did");
        headerTitle.setText(title);
        headerRight.setText("我的活动");
        refeshLayout.setColorSchemeResources(R.color.deeppink,
                R.color.darkorange, R.color.mediumblue);
        // A swipe calls onRefresh, which repeats the same request that onResume makes.
        refeshLayout.setOnRefreshListener(this);
        fragmentList.setDivider(null);
    }

    private void initData() {
        NetUtils.getActivities(uid, did, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the spinner stops, and the current adapter and rows stay as they
                // were.
                refeshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                refeshLayout.setRefreshing(false);
                // An empty reply, a null bean or null data leaves the list untouched. A usable
                // reply builds a new adapter that replaces the whole list rather than appending to
                // it.
                if (!TextUtils.isEmpty(response)) {
                    KLog.json("huodong_list", response);
                    bean = GsonUtils.fromJson(response, ActivityBean.class);
                    if (bean != null && bean.getData() != null) {
                        // The adapter also receives uid, so per-user actions in rows use the same
                        // id as the request.
                        adapter = new ActivityListAdapter(HdListActivity.this, uid, bean.getData());
                        fragmentList.setAdapter(adapter);
                    }
                }
            }
        });
    }

    @OnClick({R.id.header_back, R.id.header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                // Passes the same did this screen loaded, whereas HdList1Activity always sends
                // "6".
                context.startActivity(new Intent(context, MyHuoDongActivity.class).putExtra("did", did));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and its extras must carry "result_type" and, on success,
        // "result_string".
        if (requestCode == 1) {
            //处理扫描结果
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                    String result = bundle.getString("result_string");
                    // The decoded text is passed unchanged to WebActivity as its url, with the
                    // title "详情".
                    context.startActivity(new Intent(context, WebActivity.class)
                            .putExtra("tag", "详情").putExtra("url", result));
                } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAIL) {
                    // Reached only for RESULT_FAIL; any other result_type value is ignored without
                    // a message.
                    Toast.makeText(context, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads every time the screen returns to view, for example after
        // MyHuoDongActivity closes, and the first load happens here too rather than in onCreate.
        initData();
    }
}
