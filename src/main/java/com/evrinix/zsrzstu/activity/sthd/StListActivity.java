/*
 * Shows a server list chosen by act and opens a detail or an add screen from it. The no-argument
 * constructor fixes it to the club list, and subclasses pass their own title, act and target
 * classes. onCreate binds views and reads the info preferences. onResume calls initData every time
 * the screen comes forward, so the list is fetched again after returning from the add or detail
 * screen. initData posts the token and uid, parses the reply into bean, and builds a fresh adapter
 * and item-click handler over that same list.
 */
package com.evrinix.zsrzstu.activity.sthd;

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
import com.evrinix.zsrzstu.bean.StListBean;

import okhttp3.Call;

//社团列表 (StHdListActivity shows the club activities through the same screen)
public class StListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    private StListBean bean;
    private Context context;
    private StAdapter adapter;
    SharedPreferences preferences;
    /**
     * Set once per instance by the constructors: title goes to the header, and act is appended to
     * the request URL to choose which list the server returns.
     */
    private final String title;
    private final String act;
    /**
     * The detail class is opened when an item is tapped; the add class is opened by the right
     * header button.
     */
    private final Class<?> detail;
    private final Class<?> add;

    public StListActivity() {
        this("社团列表", "org_my", StDetail.class, StActivity.class);
    }

    /**
     * Lets subclasses such as the club-activity list reuse the whole screen with another endpoint
     * and other target screens.
     */
    protected StListActivity(String title, String act, Class<?> detail, Class<?> add) {
        this.title = title;
        this.act = act;
        this.detail = detail;
        this.add = add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        context = this;
        // Must come before initData, which reads the user id from these preferences; a missing id
        // is sent as an empty string.
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        headerTitle.setText(title);
        headerRight.setText("添加");
        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
        refeshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        OkHttpUtils.post()
                .url("http://api.campus.example/rzapp.xs.php?act=" + act)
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
                            KLog.json("返回------>", response);
                            // A parse failure, or a null data or list, throws inside this try and
                            // is only printed, leaving whatever adapter was set before.
                            bean = new Gson().fromJson(response, StListBean.class);
                            adapter = new StAdapter(bean.getData().getList(), context, 0);
                            fragmentList.setAdapter(adapter);
                            fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Reads bean at tap time, so the item comes from the latest
                                    // response; position lines up because the adapter was built
                                    // from this same list.
                                    StListBean.DataBean.ListBean item = bean.getData().getList().get(position);
                                    Intent intent = new Intent(context, detail);
                                    intent.putExtra("id", item.getId());
                                    // pro_id is read from the data object, not the item, so every
                                    // item passes the same value.
                                    intent.putExtra("pro_id", bean.getData().getPro_id());
                                    intent.putExtra("guider", item.getGuider());
                                    intent.putExtra("academic_id", item.getDepart());
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Only hides the spinner; the list is fetched in onResume, not on pull.
        refeshLayout.setRefreshing(false);
    }

    @OnClick({R.id.header_back, R.id.header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                startActivity(new Intent(context, add));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so views and preferences
        // are already set up.
        initData();
    }
}
