/*
 * Lists the current student's activities. It posts the token and the stored user id to
 * activity_my_stu, parses a WthdListBean, and shows the entries through WthdAdapter. Tapping a row
 * opens WthdDetail with that entry's id and guider plus the response's pro_id. The request runs in
 * onCreate and again in every onResume, so the first launch issues two requests. Each successful
 * response replaces the bean, the adapter and the item click listener.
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

public class WthdListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    /**
     * Replaced on every successful response; the click listener reads it at tap time, so positions
     * match the list currently shown.
     */
    private WthdListBean bean;
    private Context context;
    private WthdAdapter adapter;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        context = this;
        // The uid sent in initData is read from this store under the key "id".
        preferences = context.getSharedPreferences("info", context.MODE_PRIVATE);
        headerTitle.setText("文体活动列表");
        headerRight.setText("添加");
        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
        // The activity handles its own pull-to-refresh gesture through onRefresh.
        refeshLayout.setOnRefreshListener(this);
        initData();
    }


    private void initData() {
        // The request carries the token and the stored uid, which is "" when the key is absent.
        // Only a response that parses fully replaces the list.
        OkHttpUtils.post()
                .url("http://campus.example/app.xs.php?act=activity_my_stu")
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
                            // A parse failure or a null getData() is caught and only logged, so
                            // the old list stays and no toast appears.
                            bean = gson.fromJson(response, WthdListBean.class);
                            // The adapter wraps the bean's list by reference, so row positions and
                            // bean indexes are the same.
                            adapter = new WthdAdapter(bean.getData().getList(), context, 0);
                            fragmentList.setAdapter(adapter);
                            fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    Intent intent=new Intent(context,WthdDetail.class);
                                    intent.putExtra("id",bean.getData().getList().get(position).getId());
                                    intent.putExtra("pro_id",bean.getData().getPro_id());
                                    // guider is read in its own try, so a failure there still
                                    // opens the detail screen without the extra, and WthdDetail
                                    // shows an empty field.
                                    try {
                                        intent.putExtra("guider",bean.getData().getList().get(position).getGuider());
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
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
        // Hides the refresh spinner at once without requesting data; the list reloads only through
        // onResume.
        refeshLayout.setRefreshing(false);
    }


    @OnClick({R.id.header_back, R.id.header_right, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                // When the user returns from WthdActivity, onResume fires and reloads the list.
                startActivity(new Intent(context,WthdActivity.class));
                break;
            case R.id.search:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from the detail or add
        // screens.
        initData();
    }
}
