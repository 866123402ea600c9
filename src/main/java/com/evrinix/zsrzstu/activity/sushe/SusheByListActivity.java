/*
 * Shows the current user's dormitory praise records and opens a detail screen for a tapped row.
 * During creation it sends the token and the stored user id to the server, parses the reply with
 * Gson into SusheListBean and hands its data to a SusheAdapter. The bean field is shared between
 * that response callback and the row click listener. A tap before the reply arrives therefore
 * finds bean null.
 */
package com.evrinix.zsrzstu.activity.sushe;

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

import okhttp3.Call;

public class SusheByListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{



    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.fragment_list)
    ListView fragmentList;


    private Context context;
    private String url = "";
    private SusheAdapter adapter;
    /**
     * Assigned only in onResponse and read by the row click listener; it stays null until a reply
     * parses.
     */
    private SusheListBean bean;
    /**
     * The "info" preferences file; its "id" key supplies the uid parameter, sent as "" when
     * absent.
     */
    SharedPreferences preferences;
    private int mark;


    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Binding must come before initData, which reads the bound views straight away.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        context = this;
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);

        headerTitle.setText("宿舍表扬列表");

        url = "http://app.campus.example/rzapp.xs.php?act=dorm_praise_my";



        refeshLayout.setColorSchemeResources(
                R.color.deeppink,
                R.color.darkorange,
                R.color.mediumblue);
        // Pull-to-refresh calls onRefresh below.
        refeshLayout.setOnRefreshListener(this);

        // The request runs asynchronously, so initData returns before the list is filled.
        OkHttpUtils.post()
                .url(url)
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown and the list stays empty.
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A parse failure or null data is printed and swallowed, leaving the
                        // previous adapter (none on first load) in place.
                        try {
                            KLog.json("登录返回------>", response);
                            Gson gson=new Gson();
                            bean=gson.fromJson(response, SusheListBean.class);

                            adapter = new SusheAdapter(bean.getData(),context,1);
                            fragmentList.setAdapter(adapter);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


        // Registered right away, before the reply, so taps on a still-empty list reach the
        // listener's bean checks.
        fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(context,SusheByDetail.class);
                // If bean is null or position is out of range, the exception is caught here.
                // Extras already added stay in the intent, and the detail screen still opens.
                try {
                    intent.putExtra("ssmc",bean.getData().get(position).getRoom_title());
                    intent.putExtra("jcsj",bean.getData().get(position).getPraise_date());
                    intent.putExtra("wtfk",bean.getData().get(position).getReason());
                    intent.putExtra("szbj",bean.getData().get(position).getClass_title());
                    intent.putExtra("bzr",bean.getData().get(position).getAdmin());
                    // attach and sendto each have their own try, so a failure reading one does not
                    // skip the other.
                    try {
                        intent.putExtra("attach",bean.getData().get(position).getAttach());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        intent.putExtra("sendto",bean.getData().get(position).getSendto());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Always reached, so the detail screen opens even when some or all extras are
                // missing.
                startActivity(intent);
            }
        });

    }


    /**
     * search is bound, but only header_back has a case; a click on search does nothing.
     */
    @OnClick({R.id.header_back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }



    //    刷新！

    @Override
    public void onRefresh() {
        // Only hides the spinner; the list is not requested again.
        refeshLayout.setRefreshing(false);
    }
}
