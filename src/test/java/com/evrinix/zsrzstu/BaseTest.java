/*
 * Robolectric tests for shared helpers. They cover splitting attachment fields, turning JSON into
 * beans with GsonUtils, saving a bitmap with Utils.SaveBMP, and the values the date-and-time
 * dialog passes to its listener.
 */
package com.evrinix.zsrzstu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.evrinix.zsrzstu.bean.BaseTRes;
import com.evrinix.zsrzstu.dialog.DateTime_Dialog;
import com.evrinix.zsrzstu.utils.GsonUtils;
import com.evrinix.zsrzstu.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the shared base that the modules' jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseTest {

    @Test
    public void attachmentFieldSplitsIntoPaths() {
        assertEquals(Arrays.asList("12_a.jpg", "13_b.doc"), Arrays.asList(Utils.convertStrToArray("12_a.jpg,13_b.doc")));
        // An empty field must give no paths, not one empty path.
        assertEquals(0, Utils.convertStrToArray("").length);
    }

    @Test
    public void jsonListsAndMapsComeBackAsTheBeansAsked() {
        String reply = "{\"error\":1,\"message\":\"无权限\"}";
        // The same reply object is wrapped as a list, as a list of maps and as a map. Each form
        // must come back as BaseTRes with its message readable.
        assertEquals("无权限", GsonUtils.jsonToList("[" + reply + "]", BaseTRes.class).get(0).getMessage());
        assertEquals("无权限", GsonUtils.toListMap("[{\"a\":" + reply + "}]", BaseTRes.class).get(0).get("a").getMessage());
        assertEquals("无权限", GsonUtils.toMap("{\"a\":" + reply + "}", BaseTRes.class).get("a").getMessage());
    }

    @Test
    public void photoIsSavedUnderTheFolderAndNameGiven() {
        String dir = MyApplication.DATA_PATH + "/sub";
        Utils.SaveBMP(dir, "qj1.jpg", Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        // A folder path ending in a slash must produce the same file location as one without it.
        Utils.SaveBMP(dir + "/", "qj2.jpg", Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        File saved = new File(dir, "qj1.jpg");
        assertTrue(saved.exists());
        assertTrue(new File(dir, "qj2.jpg").exists());
        // Decoding the saved file again proves that a real image of the given 4 px width was
        // written.
        assertEquals(4, BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void pickedDateComesBackWithItsMonthAsCalendarCountsIt() {
        Calendar start = Calendar.getInstance();
        // Calendar.MARCH is 2, so the listener is expected to get the month counted from zero, as
        // Calendar counts it, not as 3.
        start.set(2026, Calendar.MARCH, 9, 14, 30);
        final int[] got = new int[5];
        new DateTime_Dialog(Robolectric.setupActivity(android.app.Activity.class), start)
                .setOnDateTimeSetListener(new DateTime_Dialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(DatePicker datePicker, TimePicker timePicker, int year, int month, int day, int hour, int minute) {
                        got[0] = year;
                        got[1] = month;
                        got[2] = day;
                        got[3] = hour;
                        got[4] = minute;
                    }
                });
        // The dialog is expected to be showing already once its listener is set, without the test
        // calling show.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work posted by the click run before the values are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing the arrays as strings puts all five values into a failure message.
        assertEquals(Arrays.toString(new int[]{2026, Calendar.MARCH, 9, 14, 30}), Arrays.toString(got));
    }
}
