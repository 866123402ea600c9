package com.evrinix.zsrzstu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.GridView;

import com.evrinix.zsrzstu.activity.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.campus.CampusServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the server stand-in, a logged-in student, and waiting for requests to answer. */
public final class TestSupport {

    public static final String USER = "20230101";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    public static CampusServer server() {
        return CampusServer.start();
    }

    /** A value of an entry of the stand-in's data, as it serves it: its dates moved on to this week's. */
    public static String data(String list, int index, String key) {
        // The value is cast to String, so the key has to hold a string in the server's data.
        return (String) server().data.list(list).get(index).get(key);
    }

    /**
     * Logs the demo student in through LoginActivity (username and password typed, 登录 clicked; 记住密码 stays
     * ticked), which writes the "info" preferences; the MainActivity it starts and its progress dialog are
     * taken off Robolectric's records, so a test sees only what its own screens start and show.
     */
    public static void login() throws Exception {
        // The server has to be up before the login screen sends its request.
        server();
        enableClicks();
        forgetFileRoots();
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_username)).setText(USER);
        ((EditText) activity.findViewById(R.id.login_password)).setText(PASSWORD);
        activity.findViewById(R.id.login_btn).performClick();
        // A successful login finishes LoginActivity, so that is what the test waits for.
        await("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // Both queues are drained, so a test's own next() doesn't see MainActivity.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).getNextStartedActivityForResult();
        // These are cleared so the login progress dialog doesn't count as the latest dialog a test
        // sees.
        ShadowDialog.reset();
        ShadowAlertDialog.reset();
    }

    /**
     * ButterKnife's click listeners ignore clicks until the looper runs what re-enables them after a click; a
     * test that ends before that leaves every later test's clicks ignored, so tests that click start with this.
     */
    public static void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the receiver is null.
        enabled.setBoolean(null, true);
    }

    /**
     * FileProvider keeps the roots of its paths (external storage) from its first use in the JVM, but each
     * Robolectric test has its own external storage, so a later test's photo would have no root.
     */
    private static void forgetFileRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Taps a view; the main looper then runs, so the next tap is not swallowed as a double tap. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 上传照片 → 拍照 on a form; the camera leaves a real picture at DATA_PATH/pic.jpg. */
    public static void takePhoto(Activity form) throws Exception {
        click(form, R.id.et_sczp);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The item is found by its label, so reordering the chooser doesn't break this.
        shadowOf(chooser).clickOnItem(Arrays.asList(shadowOf(chooser).getItems()).indexOf("拍照"));
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The form reads the photo from this path, so the folder must exist before writing.
        new File(MyApplication.DATA_PATH).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(MyApplication.DATA_PATH, "pic.jpg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, so the form has to find the photo at its own path.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        // Exactly one photo is now shown in the form's grid.
        assertEquals(1, ((GridView) form.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    /** A step of a test. */
    public interface Step {
        void run() throws Exception;
    }

    /** Runs a step while the stand-in answers every request 503, as a server out of reach, until its answers have run. */
    public static void offline(Step step) throws Exception {
        server().down = true;
        try {
            step.run();
            // Settling happens inside the try, so the replies that run still see the server down.
            settle();
        } finally {
            // Restored in finally, so a failing step doesn't leave later tests offline.
            server().down = false;
        }
    }

    /** Runs the main looper until the stand-in has answered nothing new for a while and the callbacks have run. */
    public static void settle() throws InterruptedException {
        // Returns only after 300 ms with no new answers. A reply every 100 ms keeps it waiting,
        // and the first read always restarts the quiet period.
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 300) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            int now = server().served();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        // The deadline is fixed at ten seconds, however often the condition is checked.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The sleep gives request threads time to answer between looper runs.
            Thread.sleep(20);
        }
        // This is reached only if the condition never held within the ten seconds.
        fail("timed out waiting for " + what);
    }
}
