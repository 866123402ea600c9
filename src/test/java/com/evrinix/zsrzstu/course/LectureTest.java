/*
 * A Robolectric test of the lecture screens, run as one sequence. It covers the list, a full
 * lecture whose enrol button is hidden, enrolling, a refused second enrolment, finding the lecture
 * among my enrolments, and withdrawing. Each step relies on the state the earlier steps left, so
 * their order must be kept.
 */
package com.evrinix.zsrzstu.course;

import android.view.View;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.zylt.BghDetail;
import com.evrinix.zsrzstu.activity.zylt.BghListActivity;
import com.evrinix.zsrzstu.activity.zylt.BghMyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.evrinix.zsrzstu.course.Screens.intent;
import static com.evrinix.zsrzstu.course.Screens.next;
import static com.evrinix.zsrzstu.course.Screens.open;
import static com.evrinix.zsrzstu.course.Screens.rows;
import static com.evrinix.zsrzstu.course.Screens.tapRow;
import static com.evrinix.zsrzstu.course.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 报告会: browse the lectures, enrol in one (a second time is refused), find it among my enrolments, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class LectureTest {

    @Before
    public void login() throws Exception {
        TestSupport.login();
    }

    @Test
    public void enrolThenFindItAmongMyEnrolmentsThenWithdraw() throws Exception {
        BghListActivity lectures = open(BghListActivity.class, intent(BghListActivity.class));
        // Rows show the enrolled count over the capacity, and the times come from the served data
        // through when.
        assertEquals(Arrays.asList("人工智能前沿|专家:陈教授  地点:报告厅  报名:12/200|" + when(0),
                "职业规划讲座|专家:周老师  地点:图书馆301  报名:100/100|" + when(1)),
                rows(lectures, R.id.fragment_list));

        tapRow(lectures, R.id.fragment_list, 1);
        // The second lecture is full at 100/100, so its detail screen hides the enrol button.
        assertEquals("enrolment has ended", View.GONE, next(lectures, BghDetail.class).findViewById(R.id.bt_qd).getVisibility());

        tapRow(lectures, R.id.fragment_list, 0);
        BghDetail lecture = next(lectures, BghDetail.class);
        assertEquals("人工智能前沿", text(lecture, R.id.tv_title));
        assertEquals("报名", text(lecture, R.id.bt_qd));
        lecture.findViewById(R.id.bt_qd).performClick();
        TestSupport.settle();
        assertTrue(lecture.isFinishing());
        assertEquals("报名成功！", ShadowToast.getTextOfLatestToast());

        tapRow(lectures, R.id.fragment_list, 0);
        BghDetail again = next(lectures, BghDetail.class);
        // Enrolling in the same lecture again is refused with the server's message, and the detail
        // screen stays open.
        again.findViewById(R.id.bt_qd).performClick();
        TestSupport.settle();
        assertEquals("已经报过名了", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // Reopening the list shows the count raised from 12 to 13 by the one accepted enrolment.
        assertTrue(rows(open(BghListActivity.class, intent(BghListActivity.class)), R.id.fragment_list).get(0).contains("报名:13/200"));

        // The header's right button on the lecture list opens my enrolments.
        lectures.findViewById(R.id.header_right).performClick();
        BghMyActivity mine = next(lectures, BghMyActivity.class);
        assertEquals(1, rows(mine, R.id.fragment_list).size());
        assertTrue(rows(mine, R.id.fragment_list).get(0).startsWith("人工智能前沿|"));

        tapRow(mine, R.id.fragment_list, 0);
        BghDetail enrolled = next(mine, BghDetail.class);
        // Opened from my enrolments, the same button reads 退选 and withdraws.
        assertEquals("退选", text(enrolled, R.id.bt_qd));
        enrolled.findViewById(R.id.bt_qd).performClick();
        TestSupport.settle();
        assertEquals("退选成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(enrolled.isFinishing());
        // After withdrawing, a freshly opened my-enrolments screen is empty.
        assertTrue(rows(open(BghMyActivity.class, intent(BghMyActivity.class)), R.id.fragment_list).isEmpty());
    }

    /** When a lecture of the stand-in is held, as its row shows it. */
    private static String when(int lecture) {
        return TestSupport.data("reports", lecture, "s_time") + "至" + TestSupport.data("reports", lecture, "e_time");
    }
}
