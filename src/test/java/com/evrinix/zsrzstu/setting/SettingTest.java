/*
 * Covers the gesture lock, fingerprint login, password change and password reset through their
 * screens. LockActivity takes its mode from the tag extra: sz sets a pattern, cz changes it after
 * checking the old one, and yz checks the stored pattern. Patterns are drawn as synthetic touches
 * over a 3×3 grid and judged by the tvMessage text; the stored pattern in gesturePw is the dot
 * indices as digits. The fingerprint tests configure Robolectric's fingerprint and keyguard
 * shadows and read the result code and extra. Password tests confirm each change by logging in
 * through LoginActivity, and a finally block resets the server password.
 */
package com.evrinix.zsrzstu.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.LoginActivity;
import com.evrinix.zsrzstu.activity.setting.ForgetPasswordActivity;
import com.evrinix.zsrzstu.activity.setting.SettingActivity;
import com.evrinix.zsrzstu.lock.FingerprintActivity;
import com.evrinix.zsrzstu.lock.LockActivity;
import com.evrinix.zsrzstu.lock.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubs.campus.SettingActs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 设置: gesture lock, fingerprint login, password change and reset. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns "" for a missing key, so an unset flag and an empty one compare alike.
     */
    private static String info(String key) {
        return app().getSharedPreferences("info", Context.MODE_PRIVATE).getString(key, "");
    }

    /** Draws a pattern through the given dots (0-8, row by row) of the 3x3 panel. */
    private static void draw(View panel, int... dots) {
        // The grid is a square of three cells centred in the panel, so the side is the shorter
        // dimension and the spare length becomes margins.
        float cell = Math.min(panel.getWidth(), panel.getHeight()) / 3f;
        float left = (panel.getWidth() - cell * 3) / 2;
        float top = (panel.getHeight() - cell * 3) / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // The first dot is a down and the rest are moves; an up at the last point ends the
            // gesture, so a one-dot pattern is a down followed by an up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Dot n sits at column n % 3 and row n / 3; dot 5 is column 2, row 1, so its centre is
            // at left + 2.5 × cell and top + 1.5 × cell.
            float x = left + cell * (dots[i] % 3 + 0.5f);
            float y = top + cell * (dots[i] / 3 + 0.5f);
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == dots.length - 1) {
                panel.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static LockActivity lock(Intent intent) {
        // Fails before building if the intent targets some other screen.
        assertEquals(LockActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LockActivity.class, intent).setup().get();
    }

    private static String drawAndRead(LockActivity lock, int... dots) {
        draw(lock.findViewById(R.id.lockviewExpand), dots);
        return ((TextView) lock.findViewById(R.id.tvMessage)).getText().toString();
    }

    @Test
    public void gesturePatternIsSetTwiceThenChanged() throws Exception {
        TestSupport.login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Ticking the box stores "1" under shoushi and starts the lock in set mode.
        setting.findViewById(R.id.cb_shoushi).performClick();
        assertEquals("1", info("shoushi"));
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals("sz", next.getStringExtra("tag"));

        LockActivity lock = lock(next);
        // A zero width before layout would put every dot at one point.
        assertTrue(lock.findViewById(R.id.lockviewExpand).getWidth() > 0);
        // Three dots are refused for being under four; four dots are accepted and asked for again.
        assertEquals("密码不能小于4位", drawAndRead(lock, 0, 1, 2));
        assertEquals("再次输入密码", drawAndRead(lock, 0, 1, 2, 5));
        // A second entry that differs restarts setting, so the next four-dot entry counts as a new
        // first entry.
        assertEquals("密码不符,重新设置新密码", drawAndRead(lock, 0, 1, 2, 5, 8));
        assertEquals("再次输入密码", drawAndRead(lock, 0, 1, 2, 5));
        assertEquals("密码已设置", drawAndRead(lock, 0, 1, 2, 5));
        assertTrue(lock.isFinishing());
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // 0, 1, 2, 5 is stored as "0125".
        assertEquals("0125", SPUtils.get(app(), "gesturePw", ""));

        // change: the old pattern first (a wrong one counts down), then the new one twice
        setting.findViewById(R.id.tv_xgss).performClick();
        next = shadowOf(setting).getNextStartedActivity();
        assertEquals("cz", next.getStringExtra("tag"));
        lock = lock(next);
        // A wrong old pattern counts down from four remaining tries; the correct one then asks for
        // the new pattern twice.
        assertEquals("密码错误,还可尝试4次", drawAndRead(lock, 3, 4, 5, 8));
        assertEquals("请输入新密码", drawAndRead(lock, 0, 1, 2, 5));
        assertEquals("再次输入密码", drawAndRead(lock, 6, 7, 8, 5));
        assertEquals("密码已设置", drawAndRead(lock, 6, 7, 8, 5));
        assertEquals("6785", SPUtils.get(app(), "gesturePw", ""));
    }

    @Test
    public void openPanelLocksAfterFiveWrongPatterns() {
        // The stored pattern is written directly, so checking mode needs no login or setting
        // screen.
        SPUtils.put(app(), "gesturePw", "0125");
        LockActivity lock = lock(new Intent(app(), LockActivity.class).putExtra("tag", "yz"));
        // Four wrong patterns count down 4, 3, 2 and 1, and the fifth locks the panel.
        for (int left = 4; left > 0; left--) {
            assertEquals("密码错误,还可尝试" + left + "次", drawAndRead(lock, 3, 4, 5, 8));
        }
        assertEquals("密码盘已锁定", drawAndRead(lock, 3, 4, 5, 8));
        // locked: even the right pattern is ignored now
        assertEquals("密码盘已锁定", drawAndRead(lock, 0, 1, 2, 5));
        // A locked panel keeps the screen open and does not finish it.
        assertFalse(lock.isFinishing());
    }

    @Test
    public void fingerprintLoginAnswersForEnrolledAndFailedFinger() throws Exception {
        TestSupport.login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.cb_zhiwen).performClick();
        assertEquals("1", info("zhiwen"));

        // The permission, a secure keyguard, detected hardware and enrolled prints are all set up
        // before the screen starts checking.
        shadowOf(app()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        FingerprintManager manager = (FingerprintManager) app().getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager sensor = Shadow.extract(manager);
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);

        FingerprintActivity finger = Robolectric.buildActivity(FingerprintActivity.class).setup().get();
        sensor.authenticationSucceeds();
        assertTrue(finger.isFinishing());
        // Success finishes with result code 4 and puts the outcome text under the 指纹验证 extra.
        assertEquals(4, shadowOf(finger).getResultCode());
        assertEquals("指纹验证通过", shadowOf(finger).getResultIntent().getStringExtra("指纹验证"));

        finger = Robolectric.buildActivity(FingerprintActivity.class).setup().get();
        sensor.authenticationFails();
        assertEquals("指纹错误，请重新录入指纹", ((TextView) finger.findViewById(R.id.fingerprint_description)).getText().toString());
        // A single failed finger only updates the description and leaves the screen open.
        assertFalse(finger.isFinishing());
        // after repeated failures the sensor locks out and reports an error (the shadow cannot, so deliver it)
        Field callback = FingerprintActivity.class.getDeclaredField("mAuthenticationCallback");
        callback.setAccessible(true);
        ((FingerprintManager.AuthenticationCallback) callback.get(finger))
                .onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "尝试次数过多");
        // The lockout error also returns code 4, but with 无效指纹 as the outcome.
        assertEquals(4, shadowOf(finger).getResultCode());
        assertEquals("无效指纹", shadowOf(finger).getResultIntent().getStringExtra("指纹验证"));
    }

    /** Logs in on the login screen; true when it lets the student in. */
    private static boolean logsIn(String password) throws Exception {
        TestSupport.enableClicks();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.getWindow().getDecorView(), R.id.login_username, TestSupport.USER);
        type(login.getWindow().getDecorView(), R.id.login_password, password);
        login.findViewById(R.id.login_btn).performClick();
        TestSupport.settle();
        // A refused login leaves the screen open and shows a toast, so finishing is the success
        // signal.
        return login.isFinishing();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Both new-password fields get the same value, so only the old password decides the outcome.
     */
    private static void changePassword(SettingActivity setting, String old, String neu) throws Exception {
        setting.findViewById(R.id.tv_xgmm).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        type(dialog.getWindow().getDecorView(), R.id.et_old, old);
        type(dialog.getWindow().getDecorView(), R.id.et_new, neu);
        type(dialog.getWindow().getDecorView(), R.id.et_new2, neu);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
    }

    @Test
    public void changedPasswordReplacesTheOldAtLogin() throws Exception {
        TestSupport.login();
        // The finally block puts the server's stored password back even when an assertion fails,
        // so later tests can still log in with TestSupport.PASSWORD.
        try {
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            // A wrong old password is refused and the original still logs in.
            changePassword(setting, "000000", "654321");
            assertEquals("修改失败！原密码错误", ShadowToast.getTextOfLatestToast());
            assertTrue(logsIn(TestSupport.PASSWORD));

            changePassword(setting, TestSupport.PASSWORD, "654321");
            assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
            // Besides the server change, the new password is kept in the info preferences under
            // password2.
            assertEquals("654321", info("password2"));
            assertFalse(logsIn(TestSupport.PASSWORD));
            assertEquals("登陆失败！用户名或密码错误", ShadowToast.getTextOfLatestToast());
            assertTrue(logsIn("654321"));
        } finally {
            TestSupport.server().data.student(TestSupport.USER).put("password", TestSupport.PASSWORD);
        }
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCodeOnly() throws Exception {
        // No login here: the reset starts from the username and id card on a logged-out screen.
        TestSupport.server();
        try {
            ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
            View root = forget.getWindow().getDecorView();
            type(root, R.id.et_user, TestSupport.USER);
            type(root, R.id.et_cid, "370102200501010011");
            forget.findViewById(R.id.bt_send).performClick();
            TestSupport.settle();
            assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
            // The code the server sent is read back through SettingActs, since no text message
            // arrives in a test.
            String code = SettingActs.sentCode(TestSupport.USER);

            // Picks a code that can never equal the sent one: "111111" if the sent code is
            // "000000", otherwise "000000".
            type(root, R.id.et_code, code.equals("000000") ? "111111" : "000000");
            type(root, R.id.et_pwd, "112233");
            type(root, R.id.et_pwd2, "112233");
            forget.findViewById(R.id.bt_qd).performClick();
            TestSupport.settle();
            assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
            // A wrong code keeps the screen open and leaves the old password working.
            assertFalse(forget.isFinishing());
            assertTrue(logsIn(TestSupport.PASSWORD));

            // Only the code changes; the new password typed earlier is reused.
            type(root, R.id.et_code, code);
            forget.findViewById(R.id.bt_qd).performClick();
            TestSupport.settle();
            assertTrue(forget.isFinishing());
            assertFalse(logsIn(TestSupport.PASSWORD));
            assertTrue(logsIn("112233"));
        } finally {
            TestSupport.server().data.student(TestSupport.USER).put("password", TestSupport.PASSWORD);
        }
    }
}
