/*
 * Books seats and reports seats through the seat screens, driven by Robolectric after a login.
 * RoomListActivity fills floor, site, classs and area from list dialogs, and bt_yuyue starts
 * RoomSeatActivity with roomId and floorId extras. RoomSeatActivity needs a start and end time and
 * a btn_check query before its SeatTable grid offers seats. A tap on a free seat opens a
 * MaterialDialog whose positive button books. RoomSeatJdActivity picks floor, site and classs, and
 * its confirm dialog opens the camera; the photo is read from a JPEG the test writes itself.
 * Whether a tap opened a dialog is judged by comparing ShadowDialog.getLatestDialog before and
 * after.
 */
package com.evrinix.zsrzstu.seat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.seat.MySeatActivity;
import com.evrinix.zsrzstu.activity.seat.RoomListActivity;
import com.evrinix.zsrzstu.activity.seat.RoomSeatActivity;
import com.evrinix.zsrzstu.activity.seat.RoomSeatJdActivity;
import com.evrinix.zsrzstu.activity.seat.SeatJdListActivity;
import com.evrinix.zsrzstu.view.SeatTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seat booking and seat supervision through their screens against the stand-in (room 101自习室: 2 rows × 3, no seat at 2排2座). */
@RunWith(RobolectricTestRunner.class)
public class SeatTest {

    @Before
    public void login() throws Exception {
        TestSupport.login();
    }

    @Test
    public void seatBookedForATimeRangeIsListedAndTheSameSeatAndTimeIsRefused() throws Exception {
        // Picks the first item in each field in order; the last test shows that re-picking an
        // earlier field clears later ones, so the order matters.
        RoomListActivity rooms = Robolectric.buildActivity(RoomListActivity.class).setup().get();
        TestSupport.settle();
        choose(rooms, R.id.floor, 0);
        choose(rooms, R.id.site, 0);
        choose(rooms, R.id.classs, 0);
        choose(rooms, R.id.area, 0);
        assertEquals("101自习室", text(rooms, R.id.classs));
        assertEquals("A区", text(rooms, R.id.area));
        rooms.findViewById(R.id.bt_yuyue).performClick();
        Intent pick = shadowOf(rooms).getNextStartedActivity();
        RoomSeatActivity seats = Robolectric.buildActivity(RoomSeatActivity.class, pick).setup().get();
        // A second screen from the same intent keeps an old view of the seat, so a clash with the
        // booking made on the first screen can be tried.
        RoomSeatActivity other = Robolectric.buildActivity(RoomSeatActivity.class, pick).setup().get();
        // Querying before any time is set is refused with a toast and sends nothing.
        seats.findViewById(R.id.btn_check).performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        // ButterKnife takes the next click only after the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // Both screens query the same 9 to 11 range, so seat (0, 0) shows as free on both.
        for (RoomSeatActivity screen : new RoomSeatActivity[]{seats, other}) {
            setTime(screen, R.id.tv_activity_start_time, 9);
            setTime(screen, R.id.tv_activity_end_time, 11);
            screen.findViewById(R.id.btn_check).performClick();
            TestSupport.settle();
        }
        // The field shows the picked value as year-month-day hour:minute.
        assertEquals("2027-01-05 09:00", text(seats, R.id.tv_activity_start_time));

        MaterialDialog confirm = tapForDialog(seats, 0, 0);
        assertEquals("预约座位", confirm.getTitleView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.settle();
        assertEquals("预约座位成功！", ShadowToast.getTextOfLatestToast());
        // A successful booking finishes the screen.
        assertTrue(seats.isFinishing());

        // the other screen still shows the seat free: booking it for the same time is refused and frees it again
        tapForDialog(other, 0, 0).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.settle();
        assertEquals("预约失败！", ShadowToast.getTextOfLatestToast());
        // After the refusal the seat accepts a tap again; the negative button dismisses without
        // booking.
        tapForDialog(other, 0, 0).getActionButton(DialogAction.NEGATIVE).performClick();
        // queried again, the seat is taken for that time and a tap on it does nothing
        other.findViewById(R.id.btn_check).performClick();
        TestSupport.settle();
        // Same dialog before and after the tap means the tap opened nothing.
        Dialog last = ShadowDialog.getLatestDialog();
        tap(other, 0, 0);
        assertSame(last, ShadowDialog.getLatestDialog());

        rooms.findViewById(R.id.header_right).performClick();
        // The booking list comes from the intent header_right started.
        MySeatActivity mine = Robolectric.buildActivity(MySeatActivity.class, shadowOf(rooms).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        View row = firstRow(mine);
        assertEquals("101自习室 1排1座", text(row, R.id.text_title));
        // Cell (0, 0) shows as 1排1座, and the time line joins the queried start and end.
        assertEquals("时间：2027-01-05 09:00 - 2027-01-05 11:00", text(row, R.id.text_time));
        assertEquals("状态：已预约", text(row, R.id.text_state));
    }

    @Test
    public void seatReportedWithAPhotoIsListedWithItsReviewState() throws Exception {
        RoomSeatJdActivity jd = openSupervision();
        // Cell (0, 1) is row 1, seat 2 counted from one, which the list later shows as 1排2座.
        MaterialDialog confirm = tapForDialog(jd, 0, 1);
        assertEquals("座位监督", confirm.getTitleView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button starts the camera for a result with ACTION_IMAGE_CAPTURE.
        Intent camera = shadowOf(jd).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // No camera runs here, so the test writes a 40×30 JPEG to pic.jpg under DATA_PATH, where
        // the screen picks up the photo.
        new File(MyApplication.DATA_PATH).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(MyApplication.DATA_PATH, "pic.jpg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent; the attachment checked below must therefore come from
        // that file.
        shadowOf(jd).receiveResult(camera, Activity.RESULT_OK, null);
        TestSupport.settle();
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(jd.isFinishing());

        jd.findViewById(R.id.header_right).performClick();
        ActivityController<SeatJdListActivity> list = Robolectric.buildActivity(SeatJdListActivity.class,
                shadowOf(jd).getNextStartedActivity()).setup();
        TestSupport.settle();
        View row = firstRow(list.get());
        assertEquals("座位位置：101自习室 1排2座", text(row, R.id.text_title));
        assertEquals("审核状态：未审核", text(row, R.id.text_state));
        // Reads the user's first stored report back from the server store to check the photo was
        // sent with it.
        Map<String, Object> report = TestSupport.server().store.list("zuowei_jiandu", "1001").get(0);
        assertFalse(((String) report.get("attach")).isEmpty());
        // The report is marked as passing review on the server.
        TestSupport.server().store.verify((String) report.get("id"), "管理员", "属实", "1");
        // The state changes only after pause and resume, which shows the list reloads on resume.
        list.pause().resume();
        TestSupport.settle();
        assertEquals("审核状态：通过", text(firstRow(list.get()), R.id.text_state));
    }

    @Test
    public void gridTakesOneFreeSeatAtATimeAndNoGap() throws Exception {
        RoomSeatJdActivity jd = Robolectric.buildActivity(RoomSeatJdActivity.class).setup().get();
        TestSupport.settle();
        // Without a floor, the query button is refused with a toast.
        jd.findViewById(R.id.bt_yuyue).performClick();
        assertEquals("请选择楼层", ShadowToast.getTextOfLatestToast());
        jd = openSupervision();
        Dialog last = ShadowDialog.getLatestDialog();
        // Cell (1, 1) is the gap at 2排2座, so the tap opens no dialog.
        tap(jd, 1, 1);
        assertSame(last, ShadowDialog.getLatestDialog());
        // The dialog from (0, 0) is left open, so that seat stays held.
        tapForDialog(jd, 0, 0);
        last = ShadowDialog.getLatestDialog();
        // A second seat while one is held is refused with a limit-of-one toast.
        tap(jd, 0, 2);
        assertEquals("最多只能选择1个", ShadowToast.getTextOfLatestToast());
        // A tap on the held seat releases it without a dialog, which is why (0, 2) can then be
        // picked.
        tap(jd, 0, 0);
        assertSame(last, ShadowDialog.getLatestDialog());
        tapForDialog(jd, 0, 2);
    }

    @Test
    public void floorFieldWaitsForItsListAndANewFloorClearsWhatWasPickedOnTheOld() throws Exception {
        // the floor list failed to load: tapping the floor field opens nothing
        ActivityController<RoomSeatJdActivity> jd = Robolectric.buildActivity(RoomSeatJdActivity.class);
        // Setup runs inside TestSupport.offline, so the floor list never arrives.
        TestSupport.offline(jd::setup);
        Dialog last = ShadowDialog.getLatestDialog();
        jd.get().findViewById(R.id.floor).performClick();
        assertSame(last, ShadowDialog.getLatestDialog());

        RoomListActivity rooms = Robolectric.buildActivity(RoomListActivity.class).setup().get();
        TestSupport.settle();
        choose(rooms, R.id.floor, 0);
        choose(rooms, R.id.site, 0);
        choose(rooms, R.id.classs, 0);
        choose(rooms, R.id.area, 0);
        // Changing the floor after everything is picked empties classs.
        choose(rooms, R.id.floor, 1);
        assertEquals("", text(rooms, R.id.classs));
        rooms.findViewById(R.id.bt_yuyue).performClick();
        Intent pick = shadowOf(rooms).getNextStartedActivity();
        // After that change the started intent carries empty roomId and floorId.
        assertEquals("", pick.getStringExtra("roomId"));
        assertEquals("", pick.getStringExtra("floorId"));
    }

    @Test
    public void failedBookingAndListSayTheyFailed() throws Exception {
        // The extras are given directly, without passing through the room list.
        RoomSeatActivity seats = Robolectric.buildActivity(RoomSeatActivity.class, new Intent()
                .putExtra("roomId", "21").putExtra("floorId", "31").putExtra("uid", "1001")).setup().get();
        setTime(seats, R.id.tv_activity_start_time, 14);
        setTime(seats, R.id.tv_activity_end_time, 16);
        seats.findViewById(R.id.btn_check).performClick();
        TestSupport.settle();
        MaterialDialog confirm = tapForDialog(seats, 0, 2);
        // The confirm runs inside TestSupport.offline, so the booking fails and the failure toast
        // shows.
        TestSupport.offline(() -> confirm.getActionButton(DialogAction.POSITIVE).performClick());
        assertEquals("预约失败！", ShadowToast.getTextOfLatestToast());
        // the seat is free again: a tap asks anew
        tapForDialog(seats, 0, 2);

        // Built without extras, and the pull below is made to fail under TestSupport.offline.
        MySeatActivity mine = Robolectric.buildActivity(MySeatActivity.class).setup().get();
        TestSupport.settle();
        SwipeRefreshLayout pull = mine.findViewById(R.id.refeshLayout);
        // Setting the spinner first lets the next check prove that the failed refresh stopped it.
        pull.setRefreshing(true);
        TestSupport.offline(mine::onRefresh);
        assertFalse(pull.isRefreshing());
        assertEquals("未知错误！请检查您的网络！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Supervision has no area field: only floor, site and classs are picked before the query.
     */
    private static RoomSeatJdActivity openSupervision() throws Exception {
        RoomSeatJdActivity jd = Robolectric.buildActivity(RoomSeatJdActivity.class).setup().get();
        TestSupport.settle();
        choose(jd, R.id.floor, 0);
        choose(jd, R.id.site, 0);
        choose(jd, R.id.classs, 0);
        jd.findViewById(R.id.bt_yuyue).performClick();
        TestSupport.settle();
        return jd;
    }

    /** Taps a picker field and chooses an item of the list dialog it opens. */
    private static void choose(Activity activity, int id, int item) throws Exception {
        activity.findViewById(id).performClick();
        TestSupport.settle();
        // clickOnItem acts on the newest AlertDialog, so the field's own list dialog has to be the
        // latest one shown.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** Sets a time field to 2027-01-05 hour:00 through its date-time dialog. */
    private static void setTime(Activity activity, int id, int hour) {
        activity.findViewById(id).performClick();
        // Idling the main looper makes the date-time dialog show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's DatePicker and TimePicker share a parent, DatePicker at index 0 and
        // TimePicker at 1; a layout that changes that order breaks this helper.
        ViewGroup pickers = (ViewGroup) find(dialog.getWindow().getDecorView(), DatePicker.class).getParent();
        ((DatePicker) pickers.getChildAt(0)).updateDate(2027, 0, 5);
        ((TimePicker) pickers.getChildAt(1)).setHour(hour);
        ((TimePicker) pickers.getChildAt(1)).setMinute(0);
        // Month 0 is January for DatePicker; the positive button writes the picked value into the
        // field, and idling lets that run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order that returns the first view of the type, or null if there
     * is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the cell (row, column) of the 2 × 3 grid, by the geometry SeatTable documents. */
    private static void tap(Activity activity, int row, int column) {
        SeatTable table = activity.findViewById(R.id.seat_table);
        float d = table.getResources().getDisplayMetrics().density;
        // Before layout the width is 0, and every cell position would be wrong.
        assertTrue(table.getWidth() > 0);
        // Cell size is the smallest of 48 dp, the width after a 24 dp left margin shared by 3
        // columns, and the height after a 36 dp top margin shared by 2 rows. At density 1 in a
        // 320×480 view: min(48, 98.7, 222) = 48.
        float cell = Math.min(48 * d, Math.min((table.getWidth() - 24 * d) / 3, (table.getHeight() - 36 * d) / 2));
        // The tap lands in the cell's centre: at density 1 with 48-pixel cells, (0, 1) gives x =
        // 24 + 1.5 × 48 = 96 and y = 36 + 0.5 × 48 = 60.
        float x = 24 * d + (column + 0.5f) * cell;
        float y = 36 * d + (row + 0.5f) * cell;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a single tap; idling then runs any
        // handlers the tap posted.
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MaterialDialog tapForDialog(Activity activity, int row, int column) {
        Dialog last = ShadowDialog.getLatestDialog();
        tap(activity, row, column);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the tap showed a new dialog, and the cast fails unless that dialog is a
        // MaterialDialog.
        assertNotSame(last, dialog);
        return (MaterialDialog) dialog;
    }

    private static View firstRow(Activity list) {
        ListView listView = list.findViewById(R.id.fragment_list);
        // Inflates row 0 through the adapter with no convertView rather than reading a laid-out
        // child.
        return listView.getAdapter().getView(0, null, listView);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
