/*
 * Form for posting a new discussion topic to a course. onCreate keeps the course id passed in by
 * the topic list and sets the header. Tapping submit runs checkInput, and only when both fields
 * are non-empty does it post the title, content, course id, token and stored user id. A JSON reply
 * whose error field is 0 closes the screen; any other value shows the server's message. The
 * progress dialog helpers keep a single dialog in a field, created by showProgressDialog and
 * released by cancleProgressDialog.
 */
package com.evrinix.zsrzstu.activity.course;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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

import okhttp3.Call;

import org.json.JSONObject;

public class KcTlAddActivity extends BaseActivity {

    private Context context;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    private SharedPreferences preferences;
    ProgressDialog progressDialog;
    private String course_id;
    private String xueqi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jy);
        ButterKnife.bind(this);
        context = this;
        headerTitle.setText("添加讨论");
        preferences= context.getSharedPreferences("info", MODE_PRIVATE);
        // Supplied by CourseTlActivity under the key course_id and sent back unchanged with the
        // post.
        course_id=getIntent().getStringExtra("course_id");
        etContent.setHint("内容");


    }

    /**
     * 显示进度框
     *
     * @param msg 显示消息
     */
    private void showProgressDialog(String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        // Touches outside the dialog do not dismiss it. The key listener returns false, so key
        // presses, back included, still get their default handling.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //按键不做处理
                return false;
            }
        });
        progressDialog.show();
    }

    /**
     * 取消进度框
     */
    private void cancleProgressDialog() {
        // The guard makes a call with no dialog, or after it was already closed, do nothing.
        // Clearing the field lets the next showProgressDialog build a fresh dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    private boolean checkInput() {
        // Only an exact empty string is rejected, so a title made of spaces passes. Title is
        // checked first, so when both fields are empty only the title prompt appears.
        if (etTitle.getText().toString().equals("")) {
            Toast.makeText(context, "请输入标题！", Toast.LENGTH_SHORT).show();
            return false;
        }  else if (etContent.getText().toString().equals("")) {
            Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }

    }



    @OnClick({R.id.header_back, R.id.bt_tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.bt_tj:
                if (checkInput()) {
                    OkHttpUtils
                            .post()
                            .url("http://campus.example/rzapp.mh.php?act=kechengtaolun_tijiao_stu")
                            .addParams("token", MyApplication.getToken())
                            .addParams("uid", preferences.getString("id", ""))//用户id
                            .addParams("title", etTitle.getText().toString())
                            .addParams("content", etContent.getText().toString())
                            .addParams("course_id",course_id)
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
                                        // A reply that isn't JSON, or lacks an integer error
                                        // field, throws into the catch and is only logged. The
                                        // form then stays open with no message.
                                        JSONObject object = new JSONObject(response);
                                        if (object.getInt("error") == 0) {
                                            Toast.makeText(context, "成功！", Toast.LENGTH_SHORT).show();
                                            // Closing returns to the caller. CourseTlActivity
                                            // loads its list only in onCreate, so the new topic
                                            // shows there once that screen is created again.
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
