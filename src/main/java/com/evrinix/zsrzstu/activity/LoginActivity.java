/*
 * Login screen for a student account that restores the saved user name, and the password when
 * remembered, from the private "info" preferences, then offers three ways to submit them. The
 * form's button, a drawn gesture on ExpandLockView, and a fingerprint check run in
 * FingerprintActivity all lead to checkInput and then login. The gesture panel replaces the form
 * only when both a "shoushi" preference and a "gesturePw" value exist. login posts the fields with
 * the app token and parses the JSON reply into Login. On error code 0 it caches the profile in the
 * same preferences, then opens MainActivity and finishes. A progress dialog covers the request and
 * is dismissed on every response path.
 */
package com.evrinix.zsrzstu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.evrinix.zsrzstu.activity.home.WebActivity;
import com.evrinix.zsrzstu.activity.setting.ForgetPasswordActivity;
import com.evrinix.zsrzstu.bean.Login;
import com.evrinix.zsrzstu.lock.ExpandLockView;
import com.evrinix.zsrzstu.lock.FingerprintActivity;
import com.evrinix.zsrzstu.lock.SPUtils;

import okhttp3.Call;

public class LoginActivity extends Activity implements ExpandLockView.OnFinishDrawPasswordListener, ExpandLockView.OnLockPanelListener, ExpandLockView.OnUpdateMessageListener{

    /**
     * Set to this activity in initData; used for toasts and intents, including inside the network
     * callback.
     */
    private Context context;
    //用户名
    @BindView(R.id.login_username)
    EditText loginUsername;
    //密码
    @BindView(R.id.login_password)
    EditText loginPassword;
    //记住密码
    @BindView(R.id.login_check)
    CheckBox loginCheck;
    //登录
    @BindView(R.id.login_btn)
    Button loginBtn;
    //指纹识别
    FingerprintManager manager;
    //缓存
    private SharedPreferences preferences;
    //登录信息
    private Login login;
    //等待页面
    private ProgressDialog progressDialog;
    //密码可见性
    private boolean mDisplayFlg = false;
    /**
     * Eye icon; the click handler keeps its selected state equal to mDisplayFlg.
     */
    @BindView(R.id.login_hide_display_password)
    ImageView login_hide_display_password;
    /**
     * Listeners are attached to this panel in initData only when a saved gesture exists.
     */
    @BindView(R.id.lockviewExpand)
    ExpandLockView lockviewExpand;
    /**
     * linLog holds the password form and relSs the gesture panel; initData and the text_mmdl click
     * switch visibility between them.
     */
    @BindView(R.id.lin_log)
    LinearLayout linLog;
    @BindView(R.id.rel_ss)
    RelativeLayout relSs;
    @BindView(R.id.text_mmdl)
    TextView textMmdl;
    private boolean isfingerprint = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        /* 去系统状态栏 */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        /*默认隐藏软键盘*/
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Views must be bound before initData reads and writes them; otherwise the fields would
        // still be null.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        try {
            context = this;
            // All login state lives in this private "info" file: remembered credentials, the
            // gesture and fingerprint switches, and the profile cached after login.
            preferences = getSharedPreferences("info", Context.MODE_PRIVATE);
            //记住用户名
            loginUsername.setText(preferences.getString("username", ""));
            // Puts the cursor after the restored name; an empty name gives position 0.
            loginUsername.setSelection(preferences.getString("username", "").length());
            //记住密码
            if(preferences.getBoolean("checked", true)){
                loginCheck.setChecked(true);
                loginPassword.setText(preferences.getString("password", ""));
                loginPassword.setSelection(preferences.getString("password", "").length());
            }
            //密码可见性
            loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            //手势
            final SharedPreferences sharedPreferences = getSharedPreferences("info", Context.MODE_PRIVATE);
            //手势密码
            String gesturePw = (String) SPUtils.get(context, "gesturePw", "");
            //是否已设置手势密码
            if ( ! sharedPreferences.getString("shoushi", "").equals("") && ! gesturePw.equals("") ) {
                // A saved gesture hides the form and shows the lock panel, with this activity
                // registered for its open, message and finish callbacks.
                linLog.setVisibility( View.GONE );
                relSs.setVisibility( View.VISIBLE );
                lockviewExpand.setActionMode(ExpandLockView.MODE_OPEN);
                lockviewExpand.setShowError(true);
                lockviewExpand.setOnLockPanelListener( this );
                lockviewExpand.setOnUpdateMessageListener( this );
                lockviewExpand.setOnFinishDrawPasswordListener( this );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //指纹识别
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A failure while getting the service or starting the check is only printed,
                // leaving the form or gesture as the way in.
                try {
                    //获取系统服务
                    manager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                    //判断是否打开指纹
                    if (isFinger()) {
                        //是的话调用指纹验证自定义界面
                        verifyFingerprint();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpenLock() {
        // The gesture path logs in with whatever the hidden form fields hold, which are the
        // credentials restored by initData; if the password was not remembered, checkInput stops
        // it with a toast.
        if (checkInput()) {
            //登录
            login();
        }

    }

    @Override
    public void onUpdateMessage(String message) {
        // Empty messages from the lock view are ignored, so no blank toast appears.
        if(!"".equals(message)){
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 判断设备是否打开指纹功能
     */
    @SuppressLint("NewApi")
    public boolean isFinger() {
        // An empty "zhiwen" preference means fingerprint login is switched off; this is checked
        // before manager is touched.
        if (preferences.getString("zhiwen", "").equals("")) {
            return false;
        }
        // If either hardware call throws, the exception is only printed and the method falls
        // through to return true.
        try {
            //判断是否支持模块
            if (!manager.isHardwareDetected()) {
                Toast.makeText(this, "没有指纹识别模块", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!manager.hasEnrolledFingerprints()) {
                Toast.makeText(this, "没有录入指纹", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @OnClick({R.id.login_btn, R.id.login_forget, R.id.login_know, R.id.login_hide_display_password,R.id.text_mmdl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                if ( checkInput() ) {
                    //登录
                    login();
                }
                break;
            case R.id.login_forget:
                startActivity(new Intent(context, ForgetPasswordActivity.class));
                break;
            case R.id.login_know:
                startActivity(new Intent(context, WebActivity.class)
                        .putExtra("tag", "使用须知")
                        .putExtra("url", "http://portal.campus.example")
                );
                break;
            //密码可见性
            case R.id.login_hide_display_password:
                // Example: the first tap, with mDisplayFlg false, shows plain text and selects the
                // icon; the flag then flips to true, so the next tap masks the password again.
                if ( ! mDisplayFlg ) { //不可见
                    loginPassword.setTransformationMethod( HideReturnsTransformationMethod.getInstance() );
                    login_hide_display_password.setSelected( true );
                } else { //可见
                    loginPassword.setTransformationMethod( PasswordTransformationMethod.getInstance() );
                    login_hide_display_password.setSelected( false );
                }
                mDisplayFlg = ! mDisplayFlg;
                break;
            case R.id.text_mmdl:
                // Switches from the gesture panel back to the password form.
                linLog.setVisibility( View.VISIBLE );
                relSs.setVisibility( View.GONE );
                break;
            default:
                break;
        }
    }

    /**
     * 判断用户名密码输入框是否为空
     */
    private boolean checkInput() {
        // The username is checked first, so when both fields are empty only the username toast
        // appears.
        if (loginUsername.getText().toString() == null || loginUsername.getText().toString().equals("")) {
            Toast.makeText(this, "请输入用户名！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (loginPassword.getText().toString() == null || loginPassword.getText().toString().equals("")) {
            Toast.makeText(this, "请输入密码！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * 登录请求
     */
    private void login(){
        // The dialog is shown before the asynchronous request, so it stays up while the callback
        // is pending.
        showProgressDialog("正在登录,请稍后");
        // Parameters are read from the text fields at call time, so button, gesture and
        // fingerprint triggers all send the current field contents.
        OkHttpUtils
                .post()
                .url("http://api.campus.example/rzapp.mh.php?act=login_stu")
                .addParams( "token", MyApplication.getToken())
                .addParams("user", loginUsername.getText().toString())
                .addParams("pwd", loginPassword.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or transport failures land here, and the dialog is dismissed so
                        // the screen is usable again.
                        KLog.e("登录返回------>", e.getMessage());
                        Toast.makeText(context, "未知错误！请检查您的网络！",Toast.LENGTH_SHORT).show();
                        cancleProgressDialog();
                    }

                    @SuppressLint("NewApi")
                    @Override
                    public void onResponse(String response, int id) {
                        try{
                            // The dialog is dismissed first, so every outcome below, including a
                            // parse exception, leaves no dialog showing.
                            cancleProgressDialog();
                            KLog.json("登录返回------>", response);
                            Gson gson = new Gson();
                            login = gson.fromJson(response, Login.class);
                            if(login != null){
                                // Error code 0 is the only success case; any other value shows the
                                // server's message after the failure prefix.
                                if(login.getError() == 0){
                                    //缓存
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("id", login.getData().getId());//ID
                                    editor.putString("uid", login.getData().getXtbg_id());//系统编号
                                    editor.putString("cid", login.getData().getIdcard());//身份证号
                                    editor.putString("name", login.getData().getRealname());//真实姓名
                                    editor.putString("user", login.getData().getUsername());//用户名
                                    editor.putString("depart", login.getData().getDepart());//部门
                                    editor.putString("username", loginUsername.getText().toString());//输入的用户名
                                    // password2 stores the entered password on every successful
                                    // login, whatever the remember box says; the box governs only
                                    // "password".
                                    editor.putString("password2", loginPassword.getText().toString());//输入的密码
                                    editor.putString("xm", login.getData().getXueji().getXm());//姓名
                                    editor.putString("ksh", login.getData().getXueji().getKsh());//考生号
                                    editor.putString("xh", login.getData().getXueji().getXh());//学号
                                    editor.putString("bjmc", login.getData().getXueji().getBjmc());//班级名称
                                    editor.putString("xymc", login.getData().getXueji().getXymc());//学院名称
                                    editor.putString("zymc", login.getData().getXueji().getZymc());//专业名称
                                    editor.putString("nj", login.getData().getXueji().getDqszj());//当前所在级
                                    editor.putString("xb", login.getData().getXueji().getXbmc());//性别
                                    //是否记住密码
                                    if (loginCheck.isChecked()) {
                                        //记住密码
                                        editor.putString("password", loginPassword.getText().toString());
                                        editor.putBoolean("checked", true);
                                    } else {
                                        // Unchecking removes the remembered password and stores
                                        // false, so the next initData leaves the password field
                                        // empty.
                                        editor.remove("password");
                                        editor.putBoolean("checked", false);
                                    }
                                    // commit writes synchronously, so MainActivity, started next,
                                    // can already read these values.
                                    editor.commit();
                                    //清除全屏状态
                                    LoginActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    // Finishing here means back from MainActivity does not return
                                    // to this screen.
                                    LoginActivity.this.finish();
                                } else {
                                    Toast.makeText(context, "登陆失败！" + login.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(context, "未知错误！",Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e) {
                            Toast.makeText(context, "未知错误！",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * 初始化加载框
     */
    private void showProgressDialog(String msg) {
        // Each call creates a new dialog and replaces the field, so cancleProgressDialog only
        // dismisses the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        // Returning false consumes no key, so the dialog's default key handling, such as back,
        // still applies.
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        progressDialog.show();
    }
    /**
     * 取消加载框
     */
    private void cancleProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
                // Cleared so repeated calls do nothing.
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 指纹识别验证
     */
    private void verifyFingerprint() {
        try {
            Intent intent = new Intent();
            intent.setClass(this, FingerprintActivity.class);
            // Request code 4 is not checked in onActivityResult; the result is recognised by its
            // extra instead.
            startActivityForResult(intent, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle;
        try {
            // A null data Intent, as when the fingerprint screen finishes without setting a
            // result, throws here and is caught and printed.
            bundle = data.getExtras();
            if(bundle == null) return;
            // Only the "指纹验证" extra is read; its three known values lead to a login attempt or a
            // toast, and any other value is ignored.
            if(bundle.containsKey("指纹验证")) {
                String temp = bundle.getString("指纹验证");
                // A passing fingerprint still goes through checkInput, so it logs in only when
                // remembered credentials fill both fields.
                if (temp.equals("指纹验证通过")) {
                    Toast.makeText(context, "指纹验证通过", Toast.LENGTH_SHORT).show();
                    if ( checkInput() ) {
                        //登录
                        login();
                    }
                } else if (temp.equals("无效指纹")) {

                    Toast.makeText(context, "无效指纹不通过，请检查用户权限", Toast.LENGTH_SHORT).show();
                } else if (temp.equals("无指纹验证功能")) {

                    Toast.makeText(context, "指纹识别不可用，请确保设备已录入用户指纹并设置指纹解锁功能已打开", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The remaining lock-view callbacks are required by the listener interfaces but do nothing
     * here.
     */
    @Override
    public void onLockPanel() {
    }

    @Override
    public void onSetPassword() {

    }

    @Override
    public void vibration(String message) {

    }

}
