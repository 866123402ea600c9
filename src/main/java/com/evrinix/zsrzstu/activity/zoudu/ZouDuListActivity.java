/*
 * Lists the current user's records and opens a detail screen for the one tapped. initData posts
 * the token and the stored user id, parses the reply into QjListBean and hands its list to a
 * ZdAdapter. The parsed bean is kept in a field. The item click handler reads from it the tapped
 * entry's id and the reply's pro_id and passes them to ZouDuDetail as Intent extras.
 */
package com.evrinix.zsrzstu.activity.zoudu;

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
import com.evrinix.zsrzstu.activity.qingjia.QjListBean;

import okhttp3.Call;

public class ZouDuListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;

    private Context context;
    SharedPreferences preferences;
    private ZdAdapter adapter;
    /**
     * Set only in onResponse. It is the same object whose list backs the adapter, so row positions
     * match list indexes.
     */
    private QjListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Must follow setContentView, because views are looked up in the content just set, and
        // must precede initData, which uses them.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        context = this;
        // The user id comes from the "info" preferences; if no "id" is stored, an empty string is
        // posted as uid.
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);
        headerTitle.setText("走读列表");

        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
        refeshLayout.setOnRefreshListener(this);

        OkHttpUtils.post()//
                .url("https://server.example/rzapp.xs.php?act=extern_my_stu")//
                .addParams("token", MyApplication.getToken())//
                .addParams("uid", preferences.getString("id", ""))//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An error only shows a toast; the list keeps whatever adapter it had,
                        // which is none on the first load.
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // A parse failure or a missing data object is logged and the list is left
                        // unchanged, with no message to the user.
                        try {
                            KLog.json("登录返回------>", response);

                            Gson gson = new Gson();
                            bean = gson.fromJson(response, QjListBean.class);

                            adapter = new ZdAdapter(bean.getData().getList(), context, 0);
                            fragmentList.setAdapter(adapter);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(context, ZouDuDetail.class);
                // Reads the entry at the tapped position and the top-level pro_id; the detail
                // screen reads them back under the same keys, "id" and "pro_id".
                mIntent.putExtra("id", bean.getData().getList().get(position).getId());
                mIntent.putExtra("pro_id", bean.getData().getPro_id());
                startActivity(mIntent);
            }
        });


    }


    @OnClick({R.id.header_back, R.id.header_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_title:
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Only stops the refresh indicator at once; no request is sent from here.
        refeshLayout.setRefreshing(false);
    }
}
