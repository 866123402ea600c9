/*
 * Drives the photo-upload screen under Robolectric, with the user logged in and external storage
 * mounted. takePhoto is the path the three tests share. It clears the activities already started
 * and presses bt_pz, confirming the overwrite dialog if one appears. It checks that the camera
 * intent was started, then either writes a noisy 800x600 JPEG to the shot path or writes nothing,
 * and delivers the camera result. The tests cover a full upload and reload, an upload that fails
 * while offline, and a cancelled shot after the screen was opened offline.
 */
package com.evrinix.zsrzstu.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.UploadPhotosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 人脸采集: the photo taken is compressed, uploaded and then shown from the server. */
@RunWith(RobolectricTestRunner.class)
public class UploadPhotosTest {

    /** Where the screen asks the camera to write (the folder changes with each test). */
    private static File shot() {
        return new File(Environment.getExternalStorageDirectory() + "/Pictures/123.jpg");
    }

    @Before
    public void mountStorage() throws Exception {
        // The storage state is set before TestSupport.login, and both run before each test, so
        // every screen in these tests is built after them.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestSupport.login();
    }

    /** Presses 拍照 and answers the camera: with a large picture written where the screen asked, or cancelled. */
    private static void takePhoto(UploadPhotosActivity screen, boolean taken) throws Exception {
        // Each poll removes one queued intent, so this loop empties the queue. The poll after the
        // click can then only return what bt_pz started.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // what the login screen started
        }
        screen.findViewById(R.id.bt_pz).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        if (started == null) { // a photo is on the server already: 确定 takes another
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(screen).getNextStartedActivityForResult();
        }
        Intent camera = started.intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        if (taken) {
            // Random noise saved at quality 95 gives a large file, which is what lets the
            // compressed copy come out smaller. Seed 7 draws the same picture on every run.
            Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
            Random random = new Random(7);
            int[] row = new int[800];
            for (int y = 0; y < 600; y++) {
                for (int x = 0; x < row.length; x++) {
                    // OR-ing in 0xff000000 makes every pixel opaque, and nextInt(0xffffff)
                    // supplies the colour bits.
                    row[x] = 0xff000000 | random.nextInt(0xffffff);
                }
                picture.setPixels(row, 0, row.length, 0, y, row.length, 1);
            }
            try (FileOutputStream out = new FileOutputStream(shot())) {
                picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
        // A cancelled shot writes no file but still answers the same camera intent, now with
        // RESULT_CANCELED.
        shadowOf(screen).receiveResult(camera, taken ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    @Test
    public void photoIsCompressedUploadedAndShownFromTheServer() throws Exception {
        UploadPhotosActivity screen = Robolectric.buildActivity(UploadPhotosActivity.class).setup().get();
        TestSupport.settle();
        takePhoto(screen, true);
        // Polls until the latest alert dialog carries the success message.
        TestSupport.await("上传成功", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "上传成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the success dialog must finish the screen.
        assertTrue(screen.isFinishing());

        // a smaller JPEG beside the shot is what went up
        File[] compressed = shot().getParentFile().listFiles((dir, name) -> !name.equals("123.jpg") && name.endsWith(".jpg"));
        assertEquals(1, compressed.length);
        assertTrue(compressed[0].length() < shot().length());

        // A fresh screen must put the stored photo into image_icon. This is the download half of
        // the round trip.
        screen = Robolectric.buildActivity(UploadPhotosActivity.class).setup().get();
        final ImageView shown = screen.findViewById(R.id.image_icon);
        TestSupport.await("the photo from the server", () -> shown.getDrawable() != null);
        // the photo exists now, so 拍照 asks before taking another
        screen.findViewById(R.id.bt_pz).performClick();
        assertEquals("照片已存在，是否重新上传？",
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void failedUploadClosesThePostingDialog() throws Exception {
        UploadPhotosActivity screen = Robolectric.buildActivity(UploadPhotosActivity.class).setup().get();
        TestSupport.settle();
        // Only the shot and the upload run offline; the screen was built and settled online first.
        TestSupport.offline(() -> takePhoto(screen, true));
        assertEquals("网络错误！请连接网络后重试！", ShadowToast.getTextOfLatestToast());
        Dialog posting = ShadowDialog.getLatestDialog();
        assertNotNull(posting);
        assertFalse(posting.isShowing());
        // bt_qd must be enabled again after the failure, so the user can press it to retry.
        assertTrue(screen.findViewById(R.id.bt_qd).isEnabled());
    }

    @Test
    public void cameraOpensWhenTheCheckFailedAndACancelledPhotoIsNotUploaded() throws Exception {
        ActivityController<UploadPhotosActivity> opened = Robolectric.buildActivity(UploadPhotosActivity.class);
        // Opening the screen offline makes its first check fail. takePhoto copes with the camera
        // starting either directly or after the dialog.
        TestSupport.offline(opened::setup);
        UploadPhotosActivity screen = opened.get();
        takePhoto(screen, false);
        // The count is read after the cancelled shot and read again once pending work has settled.
        // Any request caused by bt_qd would show up as a difference.
        int served = TestSupport.server().served();
        screen.findViewById(R.id.bt_qd).performClick();
        assertEquals("请先拍照！", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertEquals(served, TestSupport.server().served());
    }
}
