/*
 * Shows the student's timetable for a day, starting from today, with a date picker to switch days
 * and a QR scanner shortcut. initView builds one KcbListAdapter over the listBean field and never
 * replaces it. initData and getKb post to the same endpoint, clear listBean, refill it from the
 * Gson-parsed KcbBean and send message 0 to the handler, which makes the adapter redraw. initData
 * sends no date, while getKb adds the picked day as year-month-day. The search button's visibility
 * follows the last load: hidden after success, shown after a failed parse.
 */
package com.evrinix.zsrzstu.activity.course;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.activity.home.CaptureActivity;
import com.evrinix.zsrzstu.activity.home.WebActivity;
import com.evrinix.zsrzstu.adapter.KcbListAdapter;
import com.evrinix.zsrzstu.bean.KcbBean;
import com.evrinix.zsrzstu.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class KcbActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private KcbListAdapter adapter;

    private Context context;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.fragment_list)
    ListView fragmentList;
    @BindView(R.id.refeshLayout)
    SwipeRefreshLayout refeshLayout;
    SharedPreferences preferences;
    String tag;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced; a new
     * list object would never reach the adapter.
     */
    private List<KcbBean.DataBean> listBean = new ArrayList<>();
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.search)
    Button search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list2);
        ButterKnife.bind(this);
        // initView must run before initData because it sets context and preferences, which
        // initData uses for the toast and the uid.
        initView();
        initData();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                default:
                    break;
            }

        }
    };

    private void initView() {
        context = this;
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);
        refeshLayout.setColorSchemeResources(R.color.deeppink, R.color.darkorange, R.color.mediumblue);
        refeshLayout.setOnRefreshListener(this);
        tag = getIntent().getStringExtra("tag");

        headerTitle.setText(tag);
        adapter = new KcbListAdapter(listBean, context);
        fragmentList.setAdapter(adapter);
        // The field starts with today's date from DateUtils. initData does not send it, so the
        // first load shows whatever the server returns when no date is given.
        etDate.setText(DateUtils.getDateYMD());
        // Not focusable, so a tap opens the picker instead of the keyboard.
        etDate.setFocusable(false);
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based, so 1 is added, and month and day are
                        // padded to two digits. Month 2 and day 5 give -03-05 after the year, and
                        // month 11 and day 25 give -12-25.
                        String data = year + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1))
                                + "-" + (day < 10 ? "0" + day : day);
                        etDate.setText(data);
                        // Every pick sends a new request for that day, replacing the shown rows
                        // when the reply arrives.
                        getKb(data);
                    }
                }, DateUtils.getDateYear(), DateUtils.getDateMonth() - 1, DateUtils.getDateDay()).show();
            }
        });
    }

    private void initData() {

        OkHttpUtils
                .post()
                .url("http://campus.example/rzapp.mh.php?act=kebiao_stu_new")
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
                            // The list is emptied before parsing. If parsing fails, the catch
                            // below leaves it empty and the redraw shows no rows.
                            listBean.clear();
                            KcbBean bean = gson.fromJson(response, KcbBean.class);
                            // A reply without a data array makes addAll throw, which lands in the
                            // same catch.
                            listBean.addAll(bean.getData());
                            Message msg = new Message();
                            msg.what = 0;
                            handler.sendMessage(msg);
                            // Hidden once a day's data loads; the catch shows it again.
                            search.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            search.setVisibility(View.VISIBLE);
                            Message msg = new Message();
                            msg.what = 0;
                            handler.sendMessage(msg);
                            search.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Same request as initData with the chosen day added as date. The reply is parsed, applied and
     * signalled to the handler in the same way, so the two loads share one list and one adapter.
     */
    private void getKb(String data) {
        OkHttpUtils
                .post()
                .url("http://campus.example/rzapp.mh.php?act=kebiao_stu_new")
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .addParams("date", data)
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
                            listBean.clear();
                            KcbBean bean = gson.fromJson(response, KcbBean.class);
                            listBean.addAll(bean.getData());
                            Message msg = new Message();
                            msg.what = 0;
                            handler.sendMessage(msg);
                            search.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Message msg = new Message();
                            msg.what = 0;
                            handler.sendMessage(msg);
                            search.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    @OnClick({R.id.header_back, R.id.search, R.id.imgadd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.imgadd:
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(new Intent(context, CaptureActivity.class), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // data is null when the scanner returns without a result, and then nothing happens.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A decoded code opens WebActivity with the scanned text as its URL; a failed decode
            // shows a toast, and other result types are ignored.
            if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                String result = bundle.getString("result_string");
                context.startActivity(new Intent(context, WebActivity.class)
                        .putExtra("tag", "详情")
                        .putExtra("url", result)
                );
            } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAIL) {
                Toast.makeText(context, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The refresh gesture only clears the spinner and does not reload the timetable.
        refeshLayout.setRefreshing(false);
    }
}
