/*
 * Shows the borrowed books for the user id stored in the "info" preferences file, in a
 * pull-to-refresh list. onCreate sets up the header and refresh layout, then calls initData.
 * initData posts the token and that id and builds the rows from the reply's "data" array. A swipe
 * calls initData again. Both callbacks stop the refresh spinner, and each parsed reply replaces
 * the whole adapter, so old rows never mix with new ones.
 */
package com.evrinix.zsrzstu.activity.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.data.ConstantURL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的借阅
 */
public class BookListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Kept so the network callbacks can build toasts and the adapter.
     */
    private Context context;
    private ListView fragmentList;
    private SwipeRefreshLayout refeshLayout;
    /**
     * The "info" preferences file; its "id" entry is sent as uid.
     */
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        context = this;
        preferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        ((TextView) findViewById(R.id.header_title)).setText("我的借阅");
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragmentList = (ListView) findViewById(R.id.fragment_list);
        refeshLayout = (SwipeRefreshLayout) findViewById(R.id.refeshLayout);
        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
        refeshLayout.setOnRefreshListener(this);
        initData();
    }

    private void initData() {
        OkHttpUtils
                .post()
                .url(ConstantURL.BOOKLIST)
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Stops the spinner so a failed pull does not leave it running; the list
                        // already shown stays as it was.
                        refeshLayout.setRefreshing(false);
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Done before parsing so a malformed reply still ends the refresh.
                        refeshLayout.setRefreshing(false);
                        try {
                            KLog.json("我的借阅------>", response);
                            // getJSONArray throws when "data" is absent or not an array, which
                            // lands in the catch and shows the data-error toast; no error code in
                            // the reply is checked.
                            JSONArray data = new JSONObject(response).getJSONArray("data");
                            List<Map<String, String>> list = new ArrayList<>();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject book = data.getJSONObject(i);
                                Map<String, String> item = new HashMap<>();
                                // optString yields an empty string for a missing key, so a book
                                // titled "A" with no author shows as "A（）".
                                item.put("title", book.optString("title") + "（" + book.optString("author") + "）");
                                item.put("date", "借阅日期：" + book.optString("lend_date") + "　应还日期：" + book.optString("return_date"));
                                list.add(item);
                            }
                            // An empty list still reaches the adapter below, so earlier rows are
                            // cleared and the notice is shown.
                            if (list.isEmpty()) {
                                Toast.makeText(context, "暂无借阅记录", Toast.LENGTH_SHORT).show();
                            }
                            // The "title" and "date" keys feed text1 and text2 of the platform's
                            // two-line item layout, in that order.
                            fragmentList.setAdapter(new SimpleAdapter(context, list, android.R.layout.simple_list_item_2,
                                    new String[]{"title", "date"}, new int[]{android.R.id.text1, android.R.id.text2}));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Called by the refresh layout on a pull; the spinner it starts is switched off in either
        // callback.
        initData();
    }
}
