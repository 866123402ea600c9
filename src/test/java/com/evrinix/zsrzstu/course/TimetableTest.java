/*
 * Checks the timetable grid by tapping its cells with synthetic touches. A helper turns a weekday
 * and a slot into pixel coordinates, sends a down event and an up event to the table view, and
 * returns the message of any new alert dialog. Before the screen opens, the term start is read
 * from the test server's data, and picked dates are built from it. Picking a date changes the week
 * shown in the heading and which courses the cells reveal.
 */
package com.evrinix.zsrzstu.course;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.course.KeChengBiaoListActivity;
import com.evrinix.zsrzstu.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.evrinix.zsrzstu.course.Screens.intent;
import static com.evrinix.zsrzstu.course.Screens.open;
import static com.evrinix.zsrzstu.course.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的课表: the week grid (columns 时间, 星期一..星期六; rows 1-2节..7-8节) for today and for a picked date.
 * The term of the stand-in runs 20 weeks from a Monday (2026-08-31 in its data, moved on to this week's by the
 * stand-in), so today falls in it; 大学英语 (Tuesday 3-4) is taught in all of them.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    /**
     * The screen opened before each test, shared by tapCell and pickDate.
     */
    private KeChengBiaoListActivity screen;
    /**
     * Week N begins at termStart plus N-1 weeks. For example, plusWeeks(9) starts week 10.
     */
    private LocalDate termStart;

    @Before
    public void openTimetable() throws Exception {
        TestSupport.login();
        // The "start" value is an ISO yyyy-MM-dd string, which LocalDate.parse reads.
        termStart = LocalDate.parse((String) TestSupport.server().data.map("course_term").get("start"));
        screen = open(KeChengBiaoListActivity.class, intent(KeChengBiaoListActivity.class).putExtra("tag", "我的课表"));
    }

    /** Taps the cell of a weekday (1 = Monday) and a slot (0 = 1-2节); returns the course dialog, or null. */
    private String tapCell(int weekday, int slot) {
        View table = screen.findViewById(R.id.table);
        float density = screen.getResources().getDisplayMetrics().density;
        // Columns are taken as 50dp wide, with column 0 as the time column. Weekday 2 gives x =
        // 2.5 × 50dp = 125dp, the centre of the Tuesday column.
        float x = (weekday + 0.5f) * 50 * density;
        // Slots are taken as 120dp tall. Slot 1 gives y = 1.7 × 120dp = 204dp.
        float y = (slot + 0.7f) * 120 * density;
        // The dialog kept from before the tap means an unchanged latest dialog shows that the tap
        // raised nothing.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        long now = SystemClock.uptimeMillis();
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down event and an up event 50ms later at the same point make one tap.
        table.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        if (shown == before) {
            return null;
        }
        shown.dismiss();
        return shadowOf(shown).getMessage().toString();
    }

    private void pickDate(LocalDate date) throws Exception {
        screen.findViewById(R.id.edit_xn).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, hence getMonthValue minus 1.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the timetable reload for the new date before anything asserts.
        TestSupport.settle();
    }

    @Test
    public void showsThisWeekThenAPickedDateAndATappedCourse() throws Exception {
        assertEquals(DateUtils.getDateYMD(), text(screen, R.id.edit_xn));
        // Today's week varies, so only the range is checked. The alternatives cover 1-9, 10-19 and
        // 20.
        assertTrue(text(screen, R.id.tv_kc), text(screen, R.id.tv_kc).matches("课程表\\(教学第([1-9]|1[0-9]|20)周\\)"));
        // Weekday 2, slot 1 is Tuesday 3-4节, which is taught in every week.
        assertEquals("大学英语\n教室:B203\n周次:1-20周", tapCell(2, 1));

        // The day after the Monday start is Tuesday of week 1.
        pickDate(termStart.plusDays(1));
        assertEquals(termStart.plusDays(1).toString(), text(screen, R.id.edit_xn));
        assertEquals("课程表(教学第1周)", text(screen, R.id.tv_kc));
        assertEquals("高等数学\n教室:A101\n周次:1-16周", tapCell(1, 0));
        assertEquals("高等数学\n教室:A101\n周次:1-16周", tapCell(3, 0));
        // Thursday 5-6节 is empty in week 1.
        assertNull("Java starts in week 9", tapCell(4, 2));
        assertNull("the time column is no course", tapCell(0, 0));

        // Nine weeks on lands on Monday of week 10, and three more days give its Thursday.
        pickDate(termStart.plusWeeks(9).plusDays(3));
        assertEquals("课程表(教学第10周)", text(screen, R.id.tv_kc));
        assertEquals("Java程序设计\n教室:机房301\n周次:9-18周", tapCell(4, 2));
        assertEquals("Java程序设计\n教室:机房301\n周次:9-18周", tapCell(5, 3));
    }

    @Test
    public void dateOutsideTheTermShowsNoWeekAndSaysWhy() throws Exception {
        // Eleven days before the start lies outside the term. The heading drops the week number
        // and a toast gives the reason.
        pickDate(termStart.minusDays(11));
        assertEquals("课程表", text(screen, R.id.tv_kc));
        assertEquals(termStart.minusDays(11) + " 不在本学期（2026-2027-1）的教学周内", ShadowToast.getTextOfLatestToast());
        // Even the course taught every week shows no dialog outside the term.
        assertNull(tapCell(2, 1));
    }
}
