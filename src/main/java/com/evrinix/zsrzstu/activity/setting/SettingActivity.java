/*
 * Settings screen with toggles for gesture and fingerprint login, an entry to set or change the
 * gesture pattern, a password-change dialog and logout. The toggles are stored as "1" or an empty
 * string in the "info" preferences. onResume reads them again so the checkboxes reflect what
 * happened in LockActivity. A successful password change also updates the saved passwords that the
 * quick logins use. Logout starts LoginActivity in a cleared task.
 */
package com.evrinix.zsrzstu.activity.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.activity.LoginActivity;
import com.evrinix.zsrzstu.data.ConstantURL;
import com.evrinix.zsrzstu.lock.LockActivity;
import com.evrinix.zsrzstu.lock.SPUtils;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 设置：手势登录、指纹登录（登录页读 "info" 的 "shoushi"、"zhiwen"，不为空即开启）、修改密码、退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    /**
     * The same "info" file also supplies the user id for submitPassword and holds the saved
     * passwords updated there.
     */
    private SharedPreferences preferences;
    private CheckBox cbShoushi;
    private CheckBox cbZhiwen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        context = this;
        preferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        ((TextView) findViewById(R.id.header_title)).setText("设置");
        cbShoushi = (CheckBox) findViewById(R.id.cb_shoushi);
        cbZhiwen = (CheckBox) findViewById(R.id.cb_zhiwen);
        findViewById(R.id.header_back).setOnClickListener(this);
        cbShoushi.setOnClickListener(this);
        cbZhiwen.setOnClickListener(this);
        findViewById(R.id.tv_xgss).setOnClickListener(this);
        findViewById(R.id.tv_xgmm).setOnClickListener(this);
        findViewById(R.id.bt_exit).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 手势登录开着且已设置手势密码时才算开启，与登录页的判断相同
        cbShoushi.setChecked(!preferences.getString("shoushi", "").equals("") && !gesturePw().equals(""));
        cbZhiwen.setChecked(!preferences.getString("zhiwen", "").equals(""));
    }

    /**
     * Reads the pattern from SPUtils storage, which is separate from "info". The cast assumes a
     * String was stored under "gesturePw", and the empty default means no pattern is set.
     */
    private String gesturePw() {
        return (String) SPUtils.get(context, "gesturePw", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.cb_shoushi:
                // The checkbox has already toggled when the click arrives, so isChecked gives the
                // new state. Unchecking writes an empty string, which reads as off.
                preferences.edit().putString("shoushi", cbShoushi.isChecked() ? "1" : "").commit();
                if (cbShoushi.isChecked()) {
                    // Turning the box on always opens LockActivity with "sz", even when a pattern
                    // already exists.
                    startActivity(new Intent(context, LockActivity.class).putExtra("tag", "sz"));
                }
                break;
            case R.id.tv_xgss:
                // 还没有手势密码时先设置
                startActivity(new Intent(context, LockActivity.class).putExtra("tag", gesturePw().equals("") ? "sz" : "cz"));
                break;
            case R.id.cb_zhiwen:
                // Written with commit, so the value is on disk before the toast appears.
                preferences.edit().putString("zhiwen", cbZhiwen.isChecked() ? "1" : "").commit();
                Toast.makeText(context, cbZhiwen.isChecked() ? "指纹登录已开启" : "指纹登录已关闭", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_xgmm:
                changePassword();
                break;
            case R.id.bt_exit:
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back
                // cannot return into the app. The stored preferences are not cleared here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the three inputs inside the positive button's listener. An AlertDialog button closes
     * the dialog after its listener runs, so after a failed check the user must reopen the dialog.
     */
    private void changePassword() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_xgmm, null);
        final EditText etOld = (EditText) view.findViewById(R.id.et_old);
        final EditText etNew = (EditText) view.findViewById(R.id.et_new);
        final EditText etNew2 = (EditText) view.findViewById(R.id.et_new2);
        new AlertDialog.Builder(context)
                .setTitle("修改密码")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty old or new password stops here; the repeat field is checked
                        // only by the equality test below.
                        if (TextUtils.isEmpty(etOld.getText()) || TextUtils.isEmpty(etNew.getText())) {
                            Toast.makeText(context, "请输入原密码和新密码！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!etNew.getText().toString().equals(etNew2.getText().toString())) {
                            Toast.makeText(context, "两次输入的新密码不一致！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        submitPassword(etOld.getText().toString(), etNew.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

    /**
     * Posts the token, the stored user id, the old password and the new password. newPwd is final
     * because the callback uses it to update the saved passwords.
     */
    private void submitPassword(String oldPwd, final String newPwd) {
        OkHttpUtils
                .post()
                .url(ConstantURL.XGMM)
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .addParams("oldpwd", oldPwd)
                .addParams("newpwd", newPwd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("修改密码------>", response);
                            JSONObject jsonObject = new JSONObject(response);
                            if ("0".equals(jsonObject.getString("error"))) {
                                // 手势、指纹登录用存下的密码登录，跟着改
                                SharedPreferences.Editor editor = preferences.edit();
                                // "password2" always gets the new password. "password" is updated
                                // only when "checked" is true or absent, because the default is
                                // true. Example: with "checked" set to false, only "password2"
                                // changes.
                                editor.putString("password2", newPwd);
                                if (preferences.getBoolean("checked", true)) {
                                    editor.putString("password", newPwd);
                                }
                                editor.commit();
                                Toast.makeText(context, "修改成功！", Toast.LENGTH_SHORT).show();
                            } else {
                                // Appends the server's message to the failure text; the saved
                                // passwords are left unchanged.
                                Toast.makeText(context, "修改失败！" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A body that is not JSON, or a missing "error" key, ends here without
                            // touching the preferences.
                            e.printStackTrace();
                            Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
