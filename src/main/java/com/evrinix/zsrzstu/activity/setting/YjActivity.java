/*
 * Sends feedback text to the server together with the user id and name stored in "info", then
 * closes the screen on success. submit checks the text locally, posts the form and reports the
 * outcome with a toast. A network failure or an unreadable reply keeps the screen and its text so
 * the user can try again.
 */
package com.evrinix.zsrzstu.activity.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
 * 意见反馈
 */
public class YjActivity extends BaseActivity {
    private Context context;
    /**
     * The only input; it is read twice in submit, once for the emptiness check and once for the
     * value sent.
     */
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yj);
        context = this;
        ((TextView) findViewById(R.id.header_title)).setText("意见反馈");
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.bt_qd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimming is used only for this check: text made only of whitespace counts as empty, but
        // the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(context, "请输入意见内容！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Read at submit time rather than in onCreate. A missing id or name is sent as an empty
        // string.
        SharedPreferences preferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        OkHttpUtils
                .post()
                .url(ConstantURL.LIUYAN)
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .addParams("name", preferences.getString("name", ""))
                .addParams("content", etContent.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("意见反馈------>", response);
                            JSONObject jsonObject = new JSONObject(response);
                            // Example: {"error":"0"} shows the success toast and closes the
                            // screen. Any other value, such as "1", keeps the screen open with the
                            // text intact.
                            if ("0".equals(jsonObject.getString("error"))) {
                                Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                // getString throws if the failure reply has no "message", and that
                                // case lands in the catch below.
                                Toast.makeText(context, "提交失败！" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Reached when the body is not JSON or "error" is missing; the
                            // feedback text stays for another attempt.
                            e.printStackTrace();
                            Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
