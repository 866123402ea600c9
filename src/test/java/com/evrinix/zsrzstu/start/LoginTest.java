/*
 * Checks the three ways into MainActivity from LoginActivity: password, gesture pattern and
 * fingerprint. Gesture and fingerprint login are switched on from SettingActivity after a
 * TestSupport login. submit waits until the server's served count rises, while fill only clicks,
 * so empty-field checks can show that no request was sent. mainStartedBy confirms that a login
 * succeeded by checking that MainActivity was started and that login is finishing. draw turns cell
 * numbers into a touch gesture on the 3x3 lock panel.
 */
package com.evrinix.zsrzstu.start;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.LoginActivity;
import com.evrinix.zsrzstu.activity.MainActivity;
import com.evrinix.zsrzstu.activity.setting.SettingActivity;
import com.evrinix.zsrzstu.lock.FingerprintActivity;
import com.evrinix.zsrzstu.lock.LockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.evrinix.zsrzstu.TestSupport.PASSWORD;
import static com.evrinix.zsrzstu.TestSupport.USER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2 of the start: logging in by password, by gesture pattern and by fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void clicksWork() throws Exception {
        // Every test runs after TestSupport.enableClicks.
        TestSupport.enableClicks();
    }

    @Test
    public void passwordLoginOpensMainWithTheNameAndIsRememberedOnlyWhenTicked() throws Exception {
        LoginActivity login = open();
        submit(login, USER, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainStartedBy(login)).setup().get();
        TestSupport.settle();
        assertEquals("欢迎,张三同学", ((TextView) main.findViewById(R.id.home_name)).getText().toString());

        // The second screen must open with both fields filled, which shows the first login
        // remembered them.
        LoginActivity again = open();
        assertEquals(USER, text(again, R.id.login_username));
        assertEquals(PASSWORD, text(again, R.id.login_password));
        ((CheckBox) again.findViewById(R.id.login_check)).setChecked(false);
        submit(again, USER, PASSWORD);
        mainStartedBy(again);
        LoginActivity third = open();
        assertEquals(USER, text(third, R.id.login_username));
        assertEquals("", text(third, R.id.login_password));
        assertNull("the password saved before is gone", third.getSharedPreferences("info", Context.MODE_PRIVATE).getString("password", null));
    }

    @Test
    public void wrongPasswordShowsTheMessageAndAnEmptyFieldSendsNothing() throws Exception {
        LoginActivity login = open();
        submit(login, USER, "654321");
        assertEquals("登陆失败！用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // The count is read again after both empty-field clicks, so each toast must appear without
        // any request being sent.
        int served = TestSupport.server().served();
        fill(login, "", PASSWORD);
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        fill(login, USER, "");
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        assertEquals(served, TestSupport.server().served());
    }

    @Test
    public void gesturePatternSetInSettingsLogsIn() throws Exception {
        TestSupport.login();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.cb_shoushi).performClick();
        // cb_shoushi starts LockActivity, which is built here from the intent it started.
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The pattern 0-1-2-5-8 is drawn twice on the lock screen, and login is then expected to
        // accept only that pattern.
        draw(lock.findViewById(R.id.lockviewExpand), 0, 1, 2, 5, 8);
        draw(lock.findViewById(R.id.lockviewExpand), 0, 1, 2, 5, 8);

        LoginActivity login = open();
        // With a pattern saved, login must show the pattern panel rel_ss and hide lin_log.
        assertEquals(View.VISIBLE, login.findViewById(R.id.rel_ss).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.lin_log).getVisibility());
        // Four cells, one short of the saved pattern, must start nothing.
        draw(login.findViewById(R.id.lockviewExpand), 0, 1, 2, 5);
        TestSupport.settle();
        assertNull("a wrong pattern logs nobody in", shadowOf(login).getNextStartedActivity());
        draw(login.findViewById(R.id.lockviewExpand), 0, 1, 2, 5, 8);
        TestSupport.settle();
        mainStartedBy(login);
    }

    @Test
    public void fingerprintTurnedOnInSettingsLogsIn() throws Exception {
        TestSupport.login();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.cb_zhiwen).performClick();
        // The shadows report detected hardware, one enrolled fingerprint, a secure keyguard and
        // the granted permission. All of this is set after the switch is turned on and before
        // login opens.
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        ShadowKeyguardManager keyguard = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class));
        keyguard.setIsKeyguardSecure(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);

        LoginActivity login = open();
        // Login must ask FingerprintActivity for a result instead of showing its form.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(FingerprintActivity.class.getName(), asked.intent.getComponent().getClassName());
        FingerprintActivity finger = Robolectric.buildActivity(FingerprintActivity.class, asked.intent).setup().get();
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        // Authentication succeeds and the main looper is idled, so FingerprintActivity's result
        // code and intent are set. They are then passed to login with receiveResult.
        shadowOf(login).receiveResult(asked.intent, shadowOf(finger).getResultCode(), shadowOf(finger).getResultIntent());
        TestSupport.settle();
        mainStartedBy(login);
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the two fields and clicks 登录, then waits for the stand-in's answer. */
    private static void submit(LoginActivity login, String user, String password) throws Exception {
        // before is read before the click, so the await ends only once at least one more request
        // has been served. settle then lets the reply reach the screen.
        final int before = TestSupport.server().served();
        fill(login, user, password);
        TestSupport.await("the answer to login_stu", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestSupport.server().served() > before;
            }
        });
        TestSupport.settle();
    }

    private static void fill(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.login_username)).setText(user);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        // Only clicks and idles the main looper, without waiting for any reply. submit adds the
        // wait.
        login.findViewById(R.id.login_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent mainStartedBy(LoginActivity login) {
        // A successful login must start MainActivity and finish the login screen. The intent is
        // returned so MainActivity can be built from it.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, login.isFinishing());
        return next;
    }

    private static String text(LoginActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    /** Draws a pattern through the given cells (0-8, row by row) of a 3x3 lock panel. */
    static void draw(View panel, int... cells) {
        // Cells are squares one third of the panel's shorter side, centred in the panel. For
        // example, on a 900x1200 panel cell is 300, left 0 and top 150, so cell 5 is touched at
        // (750, 600).
        float cell = Math.min(panel.getWidth(), panel.getHeight()) / 3f;
        float left = (panel.getWidth() - cell * 3) / 2;
        float top = (panel.getHeight() - cell * 3) / 2;
        long now = SystemClock.uptimeMillis();
        // Sends cells.length + 1 events: DOWN on the first cell, MOVE on each later cell, then UP
        // on the last cell again, because the index is clamped. With no cells the index is -1 and
        // the call throws.
        for (int i = 0; i <= cells.length; i++) {
            int at = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event shares one timestamp and lands on a cell's centre.
            panel.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    left + cell * (at % 3 + 0.5f), top + cell * (at / 3 + 0.5f), 0));
        }
        // Idling the main looper runs whatever the panel posted in response to the gesture.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
