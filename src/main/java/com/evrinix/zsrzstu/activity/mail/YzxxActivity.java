/*
 * Lets the user write to one of two mailboxes, chosen by the "tag" extra that also titles the
 * screen. The form is prefilled with the stored name. Submitting checks the subject, content and
 * viewing passcode, then posts every field with the token and stored user id. A zero "error" in
 * the reply closes the screen; any other value shows the server message. The header's right button
 * opens XxListActivity with the same tag.
 */
package com.evrinix.zsrzstu.activity.mail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.data.ConstantURL;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 书记信箱 / 院长信箱（extra "tag"）：写信，凭自设的查看口令公开查看；右上角进入公开信件列表
 */
public class YzxxActivity extends BaseActivity {

    /**
     * Views filled by ButterKnife.bind in onCreate; they are null before that call.
     */
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.tv_xm)
    EditText tvXm;
    @BindView(R.id.tv_lxdz)
    EditText tvLxdz;
    @BindView(R.id.tv_dh)
    EditText tvDh;
    @BindView(R.id.tv_lxzt)
    EditText tvLxzt;
    @BindView(R.id.tv_xjlx)
    EditText tvXjlx;
    @BindView(R.id.tv_nr)
    EditText tvNr;
    @BindView(R.id.et_kl)
    EditText etKl;
    @BindView(R.id.bt_tj)
    Button btTj;
    /**
     * The "info" preferences file: "name" prefills the sender and "id" is sent as uid.
     */
    SharedPreferences preferences;
    private Context context;
    /**
     * The mailbox label from the intent; it sets the title, picks the submit URL and is passed on
     * to the letter list.
     */
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yzxx);
        ButterKnife.bind(this);
        context = this;
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        tag = getIntent().getStringExtra("tag");
        headerTitle.setText(tag);
        headerRight.setText("公开信件");
        tvXm.setText(preferences.getString("name", ""));
        // Set explicitly so the passcode field and submit button show on this screen whatever the
        // layout declares.
        etKl.setVisibility(View.VISIBLE);
        btTj.setVisibility(View.VISIBLE);
    }

    /**
     * Checks subject, content and passcode in that order and toasts only the first empty one;
     * name, address, phone and type may stay empty. Whitespace counts as input, since only an
     * exact empty string fails.
     */
    private boolean checkInput() {
        if (tvLxzt.getText().toString().equals("")) {
            Toast.makeText(context, "请输入来信主题！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (tvNr.getText().toString().equals("")) {
            Toast.makeText(context, "请输入具体内容！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etKl.getText().toString().equals("")) {
            Toast.makeText(context, "请设置查看口令！", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.header_back, R.id.header_right, R.id.bt_tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                // The list screen gets the same tag, so it shows letters for the mailbox this form
                // writes to.
                startActivity(new Intent(context, XxListActivity.class).putExtra("tag", tag));
                break;
            case R.id.bt_tj:
                if (checkInput()) {
                    OkHttpUtils.post()
                            .url("院长信箱".equals(tag) ? ConstantURL.MAYORSUBMIT : ConstantURL.SECSUBMIT)
                            .addParams("token", MyApplication.getToken())
                            .addParams("uid", preferences.getString("id", ""))
                            .addParams("sender_name", tvXm.getText().toString())
                            .addParams("sender_addr", tvLxdz.getText().toString())
                            .addParams("sender_tel", tvDh.getText().toString())
                            .addParams("mail_title", tvLxzt.getText().toString())
                            .addParams("mail_type", tvXjlx.getText().toString())
                            .addParams("mail_content", tvNr.getText().toString())
                            .addParams("secret", etKl.getText().toString())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    try {
                                        KLog.json("信箱返回------>", response);
                                        JSONObject object = new JSONObject(response);
                                        // getInt throws if "error" is missing or not a number; the
                                        // catch only prints the trace, so the user sees no toast
                                        // in that case.
                                        if (object.getInt("error") == 0) {
                                            Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            Toast.makeText(context, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
                break;
        }
    }
}
