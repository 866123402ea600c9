/*
 * Shows a news list. After the activity is created, it posts the session token to the address from
 * getUrl and parses the JSON reply with Gson into an XyywBean. It then fills the ListView with an
 * XyywAdapter, and a tap opens WzDetail with that row's id. Subclasses override only getUrl, so
 * the view, the request and the click handling are shared. The listview field is set in
 * onCreateView and must exist before the reply arrives.
 */
package com.evrinix.zsrzstu.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.home.WzDetail;
import com.evrinix.zsrzstu.adapter.XyywAdapter;
import com.evrinix.zsrzstu.bean.XyywBean;

import okhttp3.Call;

/**
 * Function: 新闻中心  通知公告（学院新闻、院部动态两页只换列表地址）
 */
public class TwoFragment extends Fragment {

    private Context context;
    private ListView listview;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xyyw, container, false);
        listview = (ListView) view.findViewById(R.id.listview);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // context is captured here rather than in onCreateView; the response callback uses it for
        // both the adapter and the detail Intent.
        context = getActivity();
        // Loads once per onActivityCreated; this page has no refresh path.
        getNews();
    }

    /**
     * 本页列表的地址
     */
    protected String getUrl() {
        // Default list address; ThreeFragment and ThreeFragment1 override it.
        return "http://e.campus.example/rzapp.mh.php?act=tzgg_tea";
    }

    private void getNews() {
        OkHttpUtils.post()
                .url(getUrl())
                .addParams("token", MyApplication.getToken())
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored here, so on a network error the list simply stays
                    // empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A malformed reply, or a null bean that throws on getData, ends in the
                        // empty catch and leaves the list as it was.
                        try {
                            KLog.json("新闻列表------>", response);
                            final XyywBean bean = new Gson().fromJson(response, XyywBean.class);
                            listview.setAdapter(new XyywAdapter(bean.getData(), context));
                            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(context, WzDetail.class);
                                    // position indexes bean.getData() directly; this matches the
                                    // adapter's rows because the same list was handed to the
                                    // adapter, and the final bean keeps it for the listener.
                                    intent.putExtra("id", bean.getData().get(position).getId());
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {

                        }
                    }
                });
    }
}
