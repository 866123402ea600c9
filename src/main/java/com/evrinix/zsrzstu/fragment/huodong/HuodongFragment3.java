/*
 * Shows a pull-to-refresh list of activity entries fetched from a server for the stored user.
 * onCreateView inflates the layout and binds its views. onActivityCreated then captures the host
 * activity as context, reads the user id from the "info" preferences, issues the list request and
 * registers the refresh listener. initData posts the request asynchronously; its callback parses
 * the JSON into an ActivityBean and installs a new ActivityListAdapter over its data. The same
 * request runs again on every pull-to-refresh and every onResume, so on first display it runs both
 * from onActivityCreated and from onResume.
 */
package com.evrinix.zsrzstu.fragment.huodong;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

public class HuodongFragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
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
    private ActivityListAdapter adapter;
    private ActivityBean bean;
    @BindView(R.id.search)
    Button search;
    private Context context;
    /**
     * Filled by initView from the "info" preferences and sent as the "uid" parameter and handed to
     * the adapter; it is an empty string when no "id" entry is stored.
     */
    private String uid;

    /**
     * On a message with what == 0 it redraws the current adapter and stops the refresh spinner. If
     * adapter is still null because no response has arrived, the call throws, and the catch shows
     * the search button instead.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                try {
                    adapter.notifyDataSetChanged();
                    refeshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    search.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定布局
        View view = inflater.inflate(R.layout.huodong_fragment, container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order matters: initData's callbacks use context and its request sends uid, so both
        // must be set first.
        initConstants();

        initView();

        initData();

        refeshLayout.setOnRefreshListener(this);

        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Posts the token, uid, type_id 5 and isstu 1 and handles the reply on the callback; nothing
     * is returned and the list changes only when a usable response arrives.
     */
    private void initData() {
        OkHttpUtils
                .post()
                .url("http://campus.example/kshpt/backend/json/huodong.json.php?act=huodong_list")
                .addParams("token",MyApplication.getToken())
                .addParams("uid",uid)
                .addParams("type_id","5")
                .addParams("isstu","1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refeshLayout.setRefreshing(false);
                        // context is the host activity captured in initConstants; the message
                        // tells the user to check the network.
                        Toast.makeText(context,"未知错误！请检查您的网络！",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The spinner is stopped before any parsing, so it also stops when the
                        // body is empty or has no data; in those cases the previously shown list
                        // stays.
                        refeshLayout.setRefreshing(false);
                        if (!TextUtils.isEmpty(response)){
                            KLog.json("huodong_list",response);
                            bean = GsonUtils.fromJson(response, ActivityBean.class);
                            // A null bean or null data leaves the current adapter in place rather
                            // than clearing the list.
                            if (bean!=null){
                                if (bean.getData()!=null){
                                    //加载适配器
                                    adapter = new ActivityListAdapter(context,uid,bean.getData());
                                    fragmentList.setAdapter(adapter);
                                }
                            }
                        }
                    }
                });
    }

    private void initConstants() {
        context = getActivity();
    }

    private void initView() {
        SharedPreferences info = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        uid = info.getString("id","");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pull-to-refresh; registered in onActivityCreated.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment returns to the foreground, for example after
        // coming back from another screen.
        initData();
    }
}
