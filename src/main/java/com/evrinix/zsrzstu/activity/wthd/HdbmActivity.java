/*
 * Collects a personal phone, a QQ number and a WeChat id and submits them to enroll the current
 * user in one activity. initData sets the context and the "info" preferences, titles the header
 * and reads the activity id from the intent. When the confirm button is tapped, checkInput must
 * pass before the POST is sent. The server reply decides the result: an "error" value of "0" shows
 * success and closes the screen, and any other value shows the server's message.
 */
package com.evrinix.zsrzstu.activity.wthd;

import android.content.Context;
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
import com.evrinix.zsrzstu.adapter.File_Ada1;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class HdbmActivity extends BaseActivity {


    File_Ada1 ada;
    @BindView(R.id.header_back)
    TextView headerBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.et_grdh)
    EditText etGrdh;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_wxh)
    EditText etWxh;
    @BindView(R.id.bt_qd)
    Button btQd;

    int REQUESTCODE_FROM_ACTIVITY = 1000;

    SharedPreferences preferences;

    private Context context;

    String id = "";


    String qjlb = "0";
    String jzzx = "0";
    String zdls = "";

    List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hdbm);
        //初始化控件
        ButterKnife.bind(this);


        initData();
    }

    private void initData() {
        this.context = this;
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        headerTitle.setText("活动报名");
        // Sent later as the "aid" parameter; getStringExtra returns null when the launching intent
        // has no "id" extra.
        id = getIntent().getStringExtra("id");
    }

    /**
     * Checks phone, then QQ, then WeChat, stopping at the first empty field with its own toast.
     * For example, a filled phone with an empty QQ shows only the QQ prompt and returns false.
     * Only an exact empty string fails, so a value of spaces passes.
     */
    private boolean checkInput() {
        if (etGrdh.getText().toString().equals("")) {
            Toast.makeText(context, "请输入个人电话！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etQq.getText().toString().equals("")) {
            Toast.makeText(context, "请输入QQ号！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etWxh.getText().toString().equals("")) {
            Toast.makeText(context, "请输入微信号", Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }


    @OnClick({R.id.header_back, R.id.bt_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.header_back:
                finish();
                break;


            case R.id.bt_qd:
                // Returning here sends no request, so the server only ever sees forms whose three
                // fields are all non-empty.
                if (!checkInput()) {
                    return;
                }
                OkHttpUtils
                        .post()
                        .url("http://portal.example/rzapp.xs.php?act=activity_enroll_do")
                        .addParams("token", MyApplication.getToken())
                        .addParams("uid", preferences.getString("id", ""))
                        .addParams("aid", id)
                        .addParams("self_phone", etGrdh.getText().toString())
                        .addParams("qq_num", etQq.getText().toString())
                        .addParams("wx_num", etWxh.getText().toString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    KLog.json("返回------>", response);
                                    JSONObject jsonObject = new JSONObject(response);
                                    String errorCode = jsonObject.getString("error");
                                    // The server signals success with the string "0" in "error";
                                    // comparing with the literal first also covers a null value
                                    // without throwing.
                                    if ("0".equals(errorCode)) {
                                        Toast.makeText(context, "成功！", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        // Any non-zero code keeps the screen open so the user can
                                        // correct the fields and submit again.
                                        Toast.makeText(context, "失败！" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;


        }


    }
}
