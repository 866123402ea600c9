/*
 * Lists the letters of one of two mailboxes, chosen by the tag extra, which also becomes the
 * title. The list is posted with the app token once, when the screen is created. Tapping a row
 * asks for a passcode, then posts the token, that row's id and the passcode to the matching detail
 * endpoint. A reply with error 0 opens XxDetailActivity with six fields from its data object, and
 * any other code shows the server message. Row taps read ids from bean, which only the list reply
 * fills.
 */
package com.evrinix.zsrzstu.activity.mail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.evrinix.zsrzstu.adapter.XxAdapter;
import com.evrinix.zsrzstu.bean.LeaveListBean;

import okhttp3.Call;

import org.json.JSONObject;

public class XxListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    SharedPreferences preferences;
    private Context context;
    /**
     * The list and detail endpoints, set together in initData from the tag.
     */
    private String url = "";
    private String urlDetail = "";
    private LeaveListBean bean;
    private XxAdapter adapter;
    /**
     * Null when the intent has no tag extra. That case, like any title other than the first
     * mailbox's, selects the second mailbox.
     */
    private String tag = "";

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
        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
        refeshLayout.setOnRefreshListener(this);
        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        headerTitle.setText(tag);
        // Calling equals on the literal keeps a null tag from throwing.
        if ("院长信箱".equals(tag)) {
            url = "http://campus.example/app.mh.php?act=mayormail_list";
            urlDetail = "http://campus.example/app.mh.php?act=mayormail_detail";
        } else {
            url = "http://campus.example/app.mh.php?act=secmail_list";
            urlDetail = "http://campus.example/app.mh.php?act=secmail_detail";
        }
        fragmentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("请输入查看口令");
                final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);
                dialog.setView(dialogView);
                // Not cancelable, so the dialog closes only through its two buttons.
                dialog.setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The field is read when the confirm button is pressed, so it holds
                        // whatever was typed by then.
                        EditText edit = (EditText) dialogView.findViewById(R.id.et_nr);
                        // The row id comes from bean at the tapped position, which lines up
                        // because the adapter was built from that same list.
                        OkHttpUtils.post().url(urlDetail)
                                .addParams("token", MyApplication.getToken())
                                .addParams("id", bean.getData().get(position).getId())
                                .addParams("secret", edit.getText().toString())
                                .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    KLog.json("登录返回------>", response);
                                    JSONObject object = new JSONObject(response);
                                    // Error 0 carries the letter in data. A missing key throws a
                                    // JSONException, which lands in the catch below.
                                    if (object.getInt("error") == 0) {
                                        JSONObject jsonObject = object.getJSONObject("data");
                                        startActivity(new Intent(context, XxDetailActivity.class)
                                                .putExtra("sender_name", jsonObject.getString("sender_name"))
                                                .putExtra("sender_addr", jsonObject.getString("sender_addr"))
                                                .putExtra("sender_tel", jsonObject.getString("sender_tel"))
                                                .putExtra("mail_title", jsonObject.getString("mail_title"))
                                                .putExtra("mail_type", jsonObject.getString("mail_type"))
                                                .putExtra("mail_content", jsonObject.getString("mail_content")));
                                    } else {
                                        Toast.makeText(context, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Nothing to do here, since the dialog dismisses itself when the button is
                    // pressed.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.create().show();
            }
        });
        // Runs once per creation, and nothing else on this screen reloads the list.
        OkHttpUtils.post().url(url).addParams("token", MyApplication.getToken()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    KLog.json("登录返回------>", response);
                    Gson gson = new Gson();
                    // Replaces bean, so later row taps read ids from the latest list.
                    bean = gson.fromJson(response, LeaveListBean.class);
                    adapter = new XxAdapter(bean.getData(), context);
                    fragmentList.setAdapter(adapter);
                } catch (Exception e) {
                    // A parse or adapter failure shows a data-error toast and leaves the list as
                    // it was.
                    e.printStackTrace();
                    Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Back closes the screen.
     */
    @OnClick({R.id.header_back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }

    /**
     * Only hides the refresh indicator; the list is not fetched again.
     */
    @Override
    public void onRefresh() {
        refeshLayout.setRefreshing(false);
    }
}
