/*
 * Runs a fingerprint check and reports the outcome to the activity that started it. onCreate goes
 * full screen, wires the close button, obtains the fingerprint and keyguard services, and then
 * either starts listening or, when isFinger says the device is not ready, ends at once. The system
 * reports through mAuthenticationCallback. An error, a success or the close button leads to one of
 * three outcome methods, and each sets result code 4 with a different "指纹验证" extra before
 * finishing. A failed match only vibrates and updates the prompt, so scanning continues.
 * mCancellationSignal, shared by startListening and onDestroy, stops the scan when the activity is
 * destroyed.
 */
package com.evrinix.zsrzstu.lock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrinix.zsrzstu.R;

public class FingerprintActivity extends FragmentActivity {
    FingerprintManager manager;
    KeyguardManager mKeyManager;
    TextView f_dp;
    private static final int REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 0;
    private static final String TAG = "finger_log";
    private static final long VIBRATE_DURATION = 200L;
    /**
     * A CancellationSignal is created once per activity and cancelled when it is destroyed.
     */
    CancellationSignal mCancellationSignal = new CancellationSignal();
    //指纹验证回调
    FingerprintManager.AuthenticationCallback mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
        //验证错误
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            //传递数值，回调
            noFingerprint();
        }

        //验证异常信息
        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            // Hints such as a partial or dirty scan are only shown as a toast and do not end the
            // check.
            Toast.makeText(FingerprintActivity.this, helpString, Toast.LENGTH_SHORT).show();
        }

        //验证通过
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            // A match closes the activity with the "passed" extra; any authentication error,
            // including lockout after too many attempts, goes to noFingerprint instead and closes
            // with the "invalid fingerprint" extra.
            yesFingerprint();
        }

        // 验证失败
        @Override
        public void onAuthenticationFailed() {
            // A non-matching finger is not final: it vibrates for 50 ms and asks the user to try
            // again while the sensor keeps listening.
            vibrate(50l);
            f_dp.setText("指纹错误，请重新录入指纹");
        }
    };

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requestWindowFeature is rejected once content
        // has been set.
        setFullscreen();
        setContentView(R.layout.activity_fingerprint);
        ImageView p_close = findViewById(R.id.p_close);
        p_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noFingerprint();
            }
        });
        manager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        //获取系统KeyguardManager
        mKeyManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        f_dp = findViewById(R.id.fingerprint_description);
        // Example: with permission granted and hardware present but no screen lock set, isFinger
        // returns false and nullFingerprint finishes the activity before any scan starts.
        if (isFinger()) {
            f_dp.setText("请录入指纹");
            // A null CryptoObject means the scan only checks the finger and is not tied to a
            // cryptographic key.
            startListening(null);
        } else {
            nullFingerprint();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a scan that is still waiting, for example when the user leaves with the back
        // key, so the sensor does not keep listening after the activity is gone.
        mCancellationSignal.cancel();
        super.onDestroy();
    }

    //返回值：判断是否支持指纹，返回true为开启指纹
    @SuppressLint({"NewApi", "MissingPermission"})
    public boolean isFinger() {
        //判断是否开启权限
        boolean isFinger = ActivityCompat.checkSelfPermission(FingerprintActivity.this,
                Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;
        // Starts from the permission check, and each failed condition clears the flag, so the
        // result is true only when permission, sensor hardware, a secure lock screen and at least
        // one enrolled fingerprint are all present.
        if(!manager.isHardwareDetected()){//判断是否支持指纹
            isFinger = false;
        }
        if(!mKeyManager.isKeyguardSecure()){//判断是否开启锁屏密码
            isFinger = false;
        }
        if(!manager.hasEnrolledFingerprints()){//判断时候添加指纹
            isFinger = false;
        }
        return isFinger;
    }

    //开始指纹验证
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        if (ActivityCompat.checkSelfPermission(FingerprintActivity.this,
                Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            nullFingerprint();
            return;
        }
        // Passing the shared signal lets onDestroy cancel this request; flags are 0 and the
        // callback handler argument is null.
        manager.authenticate(cryptoObject, mCancellationSignal, 0, mAuthenticationCallback, null);
    }

    /**
     * All three outcome methods use result code 4, so the caller can tell them apart only by the
     * value of the "指纹验证" extra.
     */
    private void nullFingerprint() {
        f_dp.setText("无指纹验证功能");
        Intent mIntent = new Intent();
        mIntent.putExtra("指纹验证", "无指纹验证功能");

        // 设置结果，并进行传送
        this.setResult(4, mIntent);
        this.finish();
    }

    private void noFingerprint() {
        Intent mIntent = new Intent();
        mIntent.putExtra("指纹验证", "无效指纹");
        // 设置结果，并进行传送
        this.setResult(4, mIntent);
        this.finish();
    }

    private void yesFingerprint() {
        f_dp.setText("指纹验证通过");
        Intent mIntent = new Intent();
        mIntent.putExtra("指纹验证", "指纹验证通过");
        // 设置结果，并进行传送
        this.setResult(4, mIntent);
        this.finish();
    }

    public void setFullscreen() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 验证失败时振动
     */
    private void vibrate(long milliseconds) {
        // Called from onAuthenticationFailed with 50 ms.
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
