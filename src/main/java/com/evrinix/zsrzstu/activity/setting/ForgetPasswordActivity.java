/*
 * Resets a forgotten password in two steps on one screen. The send button posts the student number
 * and ID card number to request a code. The confirm button posts the student number, the code and
 * the new password. Both requests go through post, which shows the server's "message" and closes
 * the screen only after a successful reset. The input is checked locally before each request, and
 * nothing is kept between the two steps except what the text fields still hold.
 */
package com.evrinix.zsrzstu.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.data.ConstantURL;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 忘记密码：先发验证码，再用验证码设置新密码
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The activity itself, used by the network callbacks to show toasts.
     */
    private Context context;
    private EditText etUser;
    private EditText etCid;
    private EditText etCode;
    private EditText etPwd;
    /**
     * Only confirms etPwd and is never sent to the server.
     */
    private EditText etPwd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        context = this;
        ((TextView) findViewById(R.id.header_title)).setText("忘记密码");
        etUser = (EditText) findViewById(R.id.et_user);
        etCid = (EditText) findViewById(R.id.et_cid);
        etCode = (EditText) findViewById(R.id.et_code);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etPwd2 = (EditText) findViewById(R.id.et_pwd2);
        findViewById(R.id.header_back).setOnClickListener(this);
        findViewById(R.id.bt_send).setOnClickListener(this);
        findViewById(R.id.bt_qd).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.bt_send:
                // Requesting a code needs only the student number and ID card number; the code and
                // password fields are ignored at this step.
                if (TextUtils.isEmpty(etUser.getText()) || TextUtils.isEmpty(etCid.getText())) {
                    Toast.makeText(context, "请输入学号和身份证号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                post(OkHttpUtils.post()
                        .url(ConstantURL.PWDSEND)
                        .addParams("token", MyApplication.getToken())
                        .addParams("user", etUser.getText().toString())
                        .addParams("idcard", etCid.getText().toString()), false);
                break;
            case R.id.bt_qd:
                // The ID card number is neither checked nor sent at this step; the request carries
                // only the user, the code and the new password.
                if (TextUtils.isEmpty(etUser.getText()) || TextUtils.isEmpty(etCode.getText())) {
                    Toast.makeText(context, "请输入学号和验证码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText())) {
                    Toast.makeText(context, "请输入新密码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Compared as exact strings with no trimming, so extra spaces count. An empty
                // confirmation fails here, because etPwd is already known to be non-empty.
                if (!etPwd.getText().toString().equals(etPwd2.getText().toString())) {
                    Toast.makeText(context, "两次输入的密码不一致！", Toast.LENGTH_SHORT).show();
                    return;
                }
                post(OkHttpUtils.post()
                        .url(ConstantURL.PWDRESET)
                        .addParams("token", MyApplication.getToken())
                        .addParams("user", etUser.getText().toString())
                        .addParams("code", etCode.getText().toString())
                        .addParams("pwd", etPwd.getText().toString()), true);
                break;
            default:
                break;
        }
    }

    /**
     * 发送请求，提示返回的信息；重置成功后关闭页面
     */
    private void post(PostFormBuilder builder, final boolean reset) {
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    KLog.json("忘记密码------>", response);
                    JSONObject jsonObject = new JSONObject(response);
                    // The server's message is shown whatever the error code, so success and
                    // failure both reach the user. getString throws when the key is missing.
                    Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    // && short-circuits, so "error" is read only for the reset request. Example:
                    // {"error":"0","message":"ok"} with reset true shows "ok" and closes the
                    // screen. The same reply with reset false, or any other error value, leaves
                    // the screen open so the input can be corrected.
                    if (reset && "0".equals(jsonObject.getString("error"))) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
