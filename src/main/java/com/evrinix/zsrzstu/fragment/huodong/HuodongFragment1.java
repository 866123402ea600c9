/*
 * Lists activities of one type, with pull-to-refresh. ButterKnife binds the views in onCreateView.
 * onActivityCreated reads the user id from the "info" preferences, then initData posts token, uid,
 * type id and isstu to the activity list endpoint. The parsed ActivityBean data goes into a new
 * ActivityListAdapter. initData also runs on every refresh and every onResume, so the first
 * display sends two requests: one from onActivityCreated and one from onResume. HuodongFragment2
 * changes only typeId.
 */
package com.evrinix.zsrzstu.fragment.huodong;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.adapter.ActivityListAdapter;
import com.evrinix.zsrzstu.bean.ActivityBean;
import com.evrinix.zsrzstu.utils.GsonUtils;

import okhttp3.Call;

/**
 * 阅读培养活动第 1 页：type_id 3 的活动，显示和刷新时重新加载（同 HuodongFragment3）；第 2 页只换 typeId()
 */
public class HuodongFragment1 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    @BindView(R.id.search)
    Button search;
    private ActivityListAdapter adapter;
    private ActivityBean bean;
    private Context context;
    /**
     * User id from the "info" preferences; it is an empty string when none is stored and is sent
     * as it is.
     */
    private String uid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.huodong_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        SharedPreferences info = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        // Must be read before initData, which both posts uid and passes it to the adapter.
        uid = info.getString("id", "");
        initData();
        // The listener is attached after the first request has started; each pull calls initData
        // again.
        refeshLayout.setOnRefreshListener(this);
    }

    /**
     * Each call builds a new adapter from the whole reply instead of appending, so a refresh
     * replaces the list.
     */
    private void initData() {
        OkHttpUtils
                .post()
                .url("http://campus.example/kshpt/backend/json/huodong.json.php?act=huodong_list")
                .addParams("token", MyApplication.getToken())
                .addParams("uid", uid)
                .addParams("type_id", typeId())
                .addParams("isstu", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The spinner is stopped in both the failure and the success path, so a
                        // pull never leaves it running.
                        refeshLayout.setRefreshing(false);
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refeshLayout.setRefreshing(false);
                        // An empty reply, or one whose bean or data is null, keeps the current
                        // adapter in place.
                        if (!TextUtils.isEmpty(response)) {
                            KLog.json("huodong_list", response);
                            bean = GsonUtils.fromJson(response, ActivityBean.class);
                            if (bean != null && bean.getData() != null) {
                                adapter = new ActivityListAdapter(context, uid, bean.getData());
                                fragmentList.setAdapter(adapter);
                            }
                        }
                    }
                });
    }

    /**
     * Package-private hook for the type_id parameter; HuodongFragment2 returns "4".
     */
    String typeId() {
        return "3";
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including the first time, right after the load
        // started in onActivityCreated.
        initData();
    }
}
