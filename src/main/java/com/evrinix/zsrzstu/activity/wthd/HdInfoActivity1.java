/*
 * Loads the signed-in user's activity list from the server and shows it in a pull-to-refresh
 * ListView. onCreate reads the title from the launching intent, opens the "info" preferences and
 * calls initData. initData posts the token and the stored user id, parses the reply into
 * WthdListBean and installs a fresh adapter and item click listener. Tapping a row opens
 * WthdDetail with that row's id and the list's pro_id. A pull-down calls initData again.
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
import com.evrinix.zsrzstu.bean.WthdListBean;

import okhttp3.Call;

public class HdInfoActivity1 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;

    /**
     * Holds the current user's id under the key "id"; an empty string is sent as uid when it is
     * missing.
     */
    SharedPreferences preferences;

    private WthdAdapter adapter;
    /**
     * Kept as a field so the item click listener reads ids from the latest parsed response, which
     * is the same list the adapter was built from.
     */
    private WthdListBean bean;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        context = this;
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        headerTitle.setText(title);
        headerRight.setText("添加");
        // Gets the label "添加" but is hidden with INVISIBLE, which keeps its space in the header
        // layout.
        headerRight.setVisibility(View.INVISIBLE);
        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
        refeshLayout.setOnRefreshListener(this);
        initData();

    }

    /**
     * Each call builds a new adapter from the response, so a refresh replaces the whole list
     * rather than merging rows.
     */
    private void initData() {
        OkHttpUtils
                .post()
                .url("http://portal.example/rzapp.xs.php?act=activity_account_my")
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast and keeps the list that is already
                        // shown.
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("登录返回------>", response);
                            Gson gson = new Gson();
                            bean = gson.fromJson(response, WthdListBean.class);
                            adapter = new WthdAdapter(bean.getData().getList(), context, 0);
                            fragmentList.setAdapter(adapter);
                            fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    Intent intent = new Intent(context, WthdDetail.class);
                                    // The position can index the bean's list directly because the
                                    // adapter shows exactly that list in the same order.
                                    intent.putExtra("id", bean.getData().getList().get(position).getId());
                                    intent.putExtra("pro_id", bean.getData().getPro_id());
                                    startActivity(intent);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }


    @OnClick({R.id.header_back, R.id.bt_add, R.id.header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.header_back:
                finish();
                break;


            case R.id.bt_add:
                break;


        }


    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once rather than when the reload finishes, so the indicator does
        // not reflect whether the request succeeded.
        refeshLayout.setRefreshing(false);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
