/*
 * Lists the reports tied to the stored "cid" and opens BghDetail for the tapped row in withdraw
 * mode, tag "2". It follows the same order as the full list screen. initData configures the header
 * and swipe-to-refresh, then posts the request and registers the row click handler. The parsed
 * array is kept in jsonArray, where the adapter and the handler both read it by row position. The
 * Intent extras carry the same twelve fields as the full list, so BghDetail is filled the same way
 * from either screen.
 */
package com.evrinix.zsrzstu.activity.zylt;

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

import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.adapter.BghAdapter;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

public class BghMyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    SharedPreferences preferences;
    private BghAdapter adapter;
    private Context context;
    /**
     * Null until the response is parsed; rows exist only once the adapter is set, so taps always
     * find it filled.
     */
    private JSONArray jsonArray;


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
        headerTitle.setText("我的报名");
        // 刷新控件的各种配置
        refeshLayout.setColorSchemeResources(R.color.deeppink,
                R.color.darkorange, R.color.mediumblue);
        // 设置监听事件
        refeshLayout.setOnRefreshListener(this);

        // Differs from the full list's request only in the "idcard" parameter, which is an empty
        // string when no "cid" was saved.
        OkHttpUtils.post().url("http://portal.example/minereport.php").
                addParams("idcard", preferences.getString("cid", "")).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {

                    KLog.json("登录返回------>", response);
                    // A body that is not a top-level JSON array throws here, and the catch leaves
                    // the list empty without telling the user.
                    jsonArray = new JSONArray(response);
                    // Rows and click lookups share this array, so the position passed to
                    // onItemClick indexes it directly.
                    adapter = new BghAdapter(jsonArray, context);
                    fragmentList.setAdapter(adapter);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, BghDetail.class);
                // A missing key stops the remaining puts, "tag" included, yet the Intent below
                // still starts with whatever extras were added before the failure.
                try {
                    intent.putExtra("id", jsonArray.getJSONObject(position).getString("id"));
                    intent.putExtra("lectrue_name", jsonArray.getJSONObject(position).getString("lectrue_name"));
                    intent.putExtra("expert_name", jsonArray.getJSONObject(position).getString("expert_name"));
                    intent.putExtra("enro_stime", jsonArray.getJSONObject(position).getString("enro_stime"));
                    intent.putExtra("enro_etime", jsonArray.getJSONObject(position).getString("enro_etime"));
                    intent.putExtra("s_time", jsonArray.getJSONObject(position).getString("s_time"));
                    intent.putExtra("e_time", jsonArray.getJSONObject(position).getString("e_time"));
                    intent.putExtra("place", jsonArray.getJSONObject(position).getString("place"));
                    intent.putExtra("stu_num", jsonArray.getJSONObject(position).getString("stu_num"));
                    intent.putExtra("enroll_num", jsonArray.getJSONObject(position).getString("enroll_num"));
                    intent.putExtra("score", jsonArray.getJSONObject(position).getString("score"));
                    intent.putExtra("lectrue_abstract", jsonArray.getJSONObject(position).getString("lectrue_abstract"));
                    // Makes BghDetail show the withdraw label and send "2" as the request's tag.
                    intent.putExtra("tag", "2");  // 1：我要报名   2：我要退选

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                startActivity(intent);
            }
        });

    }

    /**
     * This screen binds no right-header click; the search case does nothing.
     */
    @OnClick({R.id.header_back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;

            case R.id.search:
                break;
        }
    }

    @Override
    public void onRefresh() {
        refeshLayout.setRefreshing(false);
    }

}
