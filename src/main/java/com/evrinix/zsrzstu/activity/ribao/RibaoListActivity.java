/*
 * Loads the current user's own daily, weekly or monthly reports and lists them, then opens
 * RiBaoDetail for a tapped row. The int extra "mark" (default 1) chooses the title and the
 * endpoint URL. One POST sends the app token and the stored user id. The callback parses the reply
 * with Gson into the shared bean field and attaches an RbAdapter built from bean.getData(). Item
 * clicks read the same bean list by position and copy that row's fields into extras, using the
 * keys and mark that RiBaoDetail.initView expects.
 */
package com.evrinix.zsrzstu.activity.ribao;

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

/**
 * 功能：日报，月报，周报列表
 */
public class RibaoListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    private RbAdapter adapter;
    private Context context;
    SharedPreferences preferences;
    private int mark;
    /**
     * Assigned only in onResponse; the click listener indexes bean.getData() by list position,
     * which matches because the adapter is built from that same list.
     */
    private RiBaoListBean bean;
    /**
     * Chosen once in initData from mark and used for the single list request.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        context = this;
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        headerTitle.setText("列表");
        mark = getIntent().getIntExtra("mark", 1);
        if (mark == 1) {
            headerTitle.setText("日报列表");
            url = "http://school.example/rzapp.xs.php?act=submit_day_my";
        } else if (mark == 2) {
            headerTitle.setText("周报列表");
            url = "http://school.example/rzapp.xs.php?act=submit_week_my";
        } else {
            // Any mark other than 1 or 2 falls through to the monthly list.
            headerTitle.setText("月报列表");
            url = "http://school.example/rzapp.xs.php?act=submit_month_my";
        }
        //设置下拉刷新机制
        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);//设置进度条为渐变动画效果
        refeshLayout.setOnRefreshListener(this);
        // Sent once per activity creation; uid is the "id" stored in the "info" preferences, or ""
        // when nothing is stored.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or HTTP failure only shows a toast; no adapter is set, so the
                        // list stays empty.
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Logs the raw reply under a fixed label before parsing.
                            KLog.json("登录返回------>", response);
                            Gson gson = new Gson();
                            // Malformed JSON or a missing data list throws inside this try and is
                            // only printed, leaving the list without an adapter.
                            bean = gson.fromJson(response, RiBaoListBean.class);
                            adapter = new RbAdapter(bean.getData(), context, mark);
                            fragmentList.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, RiBaoDetail.class);
                try {
                    // mark travels with the extras so the detail screen reads the same key set
                    // (date/rest/assist, weekth/summary/plan, or month/summary/plan) that is
                    // written below.
                    intent.putExtra("mark", mark);
                    if (mark == 1) {
                        intent.putExtra("date", bean.getData().get(position).getDate());
                        intent.putExtra("done", bean.getData().get(position).getDone());
                        intent.putExtra("rest", bean.getData().get(position).getRest());
                        intent.putExtra("assist", bean.getData().get(position).getAssist());
                    } else if (mark == 2) {
                        intent.putExtra("weekth", bean.getData().get(position).getWeekth());
                        intent.putExtra("done", bean.getData().get(position).getDone());
                        intent.putExtra("summary", bean.getData().get(position).getSummary());
                        intent.putExtra("plan", bean.getData().get(position).getPlan());
                    } else {
                        intent.putExtra("month", bean.getData().get(position).getMonth());
                        intent.putExtra("done", bean.getData().get(position).getDone());
                        intent.putExtra("summary", bean.getData().get(position).getSummary());
                        intent.putExtra("plan", bean.getData().get(position).getPlan());
                    }
                    // note, attach and sendto are each wrapped separately, so an exception on one
                    // still lets the others be added; all three are sent for every mark.
                    try {
                        intent.putExtra("note", bean.getData().get(position).getNote());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        intent.putExtra("attach", bean.getData().get(position).getAttach());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        intent.putExtra("sendto", bean.getData().get(position).getSendto());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs outside the try, so the detail screen opens even if copying fields threw,
                // carrying whatever extras were already put.
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.header_back, R.id.bt_add})
    public void onViewClicked(View view) {
        // Only the back header closes the screen; a click on the add button does nothing here.
        if (view.getId() == R.id.header_back) {
            this.finish();
        }
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once without sending another request, so a pull-to-refresh does not
        // reload the list.
        refeshLayout.setRefreshing(false);//取消刷新
    }
}
