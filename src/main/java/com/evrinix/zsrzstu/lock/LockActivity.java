/*
 * Hosts a gesture-pattern lock panel (ExpandLockView) in a mode chosen by the caller's "tag"
 * extra: "sz" sets a pattern, "cz" changes it and any other value opens the lock. The activity
 * registers itself as the view's four listeners. The view then calls back to mirror the drawn
 * trace in the indicator, to show status messages and vibrate, and to report a set or opened
 * pattern, each of which finishes the activity. In "yz" mode the back key is swallowed, so the
 * screen can only be left by opening the lock.
 */
package com.evrinix.zsrzstu.lock;

import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.evrinix.zsrzstu.R;

public class LockActivity extends AppCompatActivity implements ExpandLockView.OnLockPanelListener,
        ExpandLockView.OnUpdateIndicatorListener, ExpandLockView.OnUpdateMessageListener,
        ExpandLockView.OnFinishDrawPasswordListener {
    private ExpandLockView mLockviewExpand;
    private TextView tvMessage;
    private IndicatorLockView lockviewIndicator;
    private Vibrator mVibrator;
    /**
     * Comma-joined list of the neutral status texts; onUpdateMessage treats any message found
     * inside this string as non-error.
     */
    private String succeeMsg = "再次输入密码,密码已设置,密码正确,密码正确,请输入新密码";
    private String tag = "";
    private Animation mShakeAnimal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);

        mLockviewExpand = (ExpandLockView) findViewById(R.id.lockviewExpand);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        lockviewIndicator = (IndicatorLockView) findViewById(R.id.lockviewIndicator);

        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        // The caller must supply this extra, since onCreate and onKeyDown call equals on it
        // directly.
        tag = this.getIntent().getStringExtra("tag");

        mShakeAnimal = AnimationUtils.loadAnimation(this, R.anim.shake);

        if (tag.equals("sz")){
            mLockviewExpand.setActionMode(ExpandLockView.MODE_SET);
        }else if (tag.equals("cz")){
            mLockviewExpand.setActionMode(ExpandLockView.MODE_CHANGE);
        }else{
            // "yz", the mode checked in onKeyDown, falls into this branch and opens the lock.
            mLockviewExpand.setActionMode(ExpandLockView.MODE_OPEN);
        }
        mLockviewExpand.setShowError(true);
        mLockviewExpand.setOnLockPanelListener(this);
        mLockviewExpand.setOnUpdateIndicatorListener(this);
        mLockviewExpand.setOnUpdateMessageListener(this);
        mLockviewExpand.setOnFinishDrawPasswordListener(this);
    }

    @Override
    public void onUpdateIndicator() {
        // An empty trace does not reach the indicator, so it keeps showing the last non-empty
        // path.
        if (mLockviewExpand.getPointTrace().size() > 0) {
            lockviewIndicator.setPath(mLockviewExpand.getPointTrace());
        }
    }

    @Override
    public void onUpdateMessage(String message) {
        // The test is a substring match: "密码正确" occurs in succeeMsg and is shown in grey, while
        // any text not found there turns red and triggers the shake animation.
        if (succeeMsg.contains(message)) {
            tvMessage.setTextColor(0xff434242);
        } else {
            tvMessage.setTextColor(0xffe44d4d);
            tvMessage.startAnimation(mShakeAnimal);
        }
        tvMessage.setText(message);
    }

    @Override
    public void vibration(String type) {
        if ("long".equals(type)) {
            // Pattern {50, 200} waits 50 ms and then vibrates 200 ms; repeat index -1 plays it
            // once. Any type other than "long" gives a 50 ms pulse.
            mVibrator.vibrate(new long[]{50, 200}, -1);
        } else {
            mVibrator.vibrate(new long[]{50, 50}, -1);
        }
    }

    @Override
    public void onLockPanel() {
    }

    @Override
    public void onSetPassword() {
        Toast.makeText(this, "密码设置成功", Toast.LENGTH_SHORT).show();

        finish();
    }

    @Override
    public void onOpenLock() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back-key press is consumed in "yz" mode; all other keys and all other modes keep
        // the default handling.
        if (tag.equals("yz")) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
