/*
 * Fetches the current user's repair reports and shows them in a list, where tapping a row opens
 * the detail screen with that row's fields as extras. initData posts the token and the stored user
 * id, parses the reply with Gson into bean, and then replaces the adapter and item listener.
 * onCreate and onResume both call initData, so a first launch sends two requests and the later
 * reply wins. Coming back from the detail screen also reloads the list.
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

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.adapter.ZxbxAdapter;
import com.evrinix.zsrzstu.bean.ZxbxListBean;

import okhttp3.Call;

public class ZxbxListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;

    private Context context;
    private ZxbxAdapter adapter;
    /**
     * The last parsed reply. The item listener reads it at click time, so a row index always maps
     * into the newest data.
     */
    private ZxbxListBean bean;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        context = this;
        // The "id" stored in "info" is sent as uid, or "" when absent.
        preferences = context.getSharedPreferences("info",
                Context.MODE_PRIVATE);
        headerTitle.setText("我的报修列表");
        // Colors the pull-to-refresh spinner cycles through.
        refeshLayout.setColorSchemeResources(
                R.color.deeppink,
                R.color.darkorange,
                R.color.mediumblue);
        refeshLayout.setOnRefreshListener(this);
        fragmentList.setDivider(null);
        initData();

    }

    private void initData() {
        // Posts token and uid. A network failure only shows a toast and leaves the current list as
        // it is.
        OkHttpUtils.post()//
                .url("http://hqfw.example/rzapp.hqfw.php?act=baoxiu_my")//
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context,
                                "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            KLog.json("登录返回------>", json);
                            Gson gson = new Gson();
                            // A malformed reply throws inside this try, is only printed, and keeps
                            // the previous adapter.
                            bean = gson.fromJson(json, ZxbxListBean.class);

                            // A new adapter is built for every reply rather than updating the old
                            // one.
                            adapter = new ZxbxAdapter(bean.getData(), context);
                            fragmentList.setAdapter(adapter);

//                            item点击
                            fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Intent intent = new Intent(context, ZxbxDetailActivity.class);
                                    // These extra keys must match the names ZxbxDetailActivity
                                    // reads, such as "id", "content" and "pingjiacont".
                                    intent.putExtra("id",bean.getData().get(i).getId() );
                                    intent.putExtra("content", bean.getData().get(i).getContent());
                                    intent.putExtra("addr",bean.getData().get(i).getAddr() );
                                    intent.putExtra("name", bean.getData().get(i).getName());
                                    intent.putExtra("tel",bean.getData().get(i).getTel() );
                                    intent.putExtra("fenshu", bean.getData().get(i).getFenshu());
                                    intent.putExtra("pingjiacont", bean.getData().get(i).getPingjiacont());
                                    intent.putExtra("check",bean.getData().get(i).getCheck() );
                                    intent.putExtra("reason",bean.getData().get(i).getReason() );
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
        // Only stops the spinner; no request is made here.
        refeshLayout.setRefreshing(false);
    }

    @OnClick({R.id.header_back, R.id.search})
    public void onViewClicked(View view) {
        // Only header_back has a case, so other clicked ids do nothing.
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so a rating made on the detail
        // screen shows once the user comes back.
        initData();
    }
}
