/*
 * Shows one reward-or-punishment list with pull-to-refresh. After the views are bound,
 * onActivityCreated sets up the refresh spinner and calls initData. initData posts the token and
 * the stored user id to url, parses the reply into a LeaveListBean and shows it through a
 * JcInfoAdapter built with tag. url and tag are the only differences between the two pages:
 * ShiWuFragment2 reassigns both in its constructor, before any lifecycle call reads them. A
 * refresh repeats initData and replaces the adapter.
 */
package com.evrinix.zsrzstu.fragment.swpb;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.adapter.JcInfoAdapter;
import com.evrinix.zsrzstu.bean.LeaveListBean;
import com.evrinix.zsrzstu.data.ConstantURL;

import okhttp3.Call;

/**
 * 奖惩信息的“奖励信息”页：我的奖励列表 (award_stu)。ShiWuFragment2 用同一页面列出处分
 */
public class ShiWuFragment1 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    private Context context;
    private LeaveListBean bean;
    private JcInfoAdapter adapter;
    /** 列表接口，和 JcInfoAdapter 的 tag（"1" 奖励，"2" 处分） */
    String url = ConstantURL.URL_SWPB_LIST;
    String tag = "1";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swpb, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The spinner cycles through these three colours while a load is running.
        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
        refeshLayout.setOnRefreshListener(this);
        // Runs after context is set, because initData reads the preferences through it.
        initData();
    }

    private void initData() {
        // The uid is read again on each load, so a changed stored id applies from the next
        // refresh; a missing id is sent as an empty string.
        SharedPreferences preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        OkHttpUtils.post()
                .url(url)
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks stop the spinner first, so a failed pull does not leave
                        // it spinning.
                        refeshLayout.setRefreshing(false);
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refeshLayout.setRefreshing(false);
                        // A malformed reply, or a null bean that throws on getData, is only
                        // printed, and the previous list stays on screen.
                        try {
                            KLog.json("奖惩返回------>", response);
                            bean = new Gson().fromJson(response, LeaveListBean.class);
                            adapter = new JcInfoAdapter(bean.getData(), context, tag);
                            fragmentList.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
