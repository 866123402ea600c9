/*
 * Robolectric tests that walk the course screens after logging in. They cover the grade list and,
 * through the course list for each tag, the sign-in, homework, question and discussion lists. They
 * also open a homework and a post in detail, and post a new discussion. List rows are compared as
 * strings with their fields joined by |. Later steps in a test depend on earlier ones, so the step
 * order must be kept.
 */
package com.evrinix.zsrzstu.course;

import android.view.View;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.course.ChengJiListActivity;
import com.evrinix.zsrzstu.activity.course.CourseListActivity;
import com.evrinix.zsrzstu.activity.course.CourseStuActivity;
import com.evrinix.zsrzstu.activity.course.CourseTlActivity;
import com.evrinix.zsrzstu.activity.course.CourseTwActivity;
import com.evrinix.zsrzstu.activity.course.KcTlAddActivity;
import com.evrinix.zsrzstu.activity.course.KctlDetail;
import com.evrinix.zsrzstu.activity.course.QiandaoListActivity;
import com.evrinix.zsrzstu.activity.course.XszyDetail;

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
import static com.evrinix.zsrzstu.course.Screens.stamp;
import static com.evrinix.zsrzstu.course.Screens.tapRow;
import static com.evrinix.zsrzstu.course.Screens.text;
import static com.evrinix.zsrzstu.course.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的成绩, and 我的签到 / 我的作业 / 我的提问 / 课程讨论区 through the course list, and a new discussion. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    @Before
    public void login() throws Exception {
        // Each test logs in afresh before opening any course screen.
        TestSupport.login();
    }

    /** The home tile's course list for a tag, then the course in row i. */
    private static CourseListActivity courses(String tag) throws Exception {
        // The tag extra both chooses the function and becomes the header title, which the next
        // assertion checks.
        CourseListActivity list = open(CourseListActivity.class, intent(CourseListActivity.class).putExtra("tag", tag));
        assertEquals(tag, text(list, R.id.header_title));
        // The same three courses are expected for every tag and in this order, so row index 0
        // means the first course and 2 means the third.
        assertEquals(Arrays.asList("高等数学|任课教师:王明|学期:2026-2027-1", "大学英语|任课教师:李华|学期:2026-2027-1",
                "Java程序设计|任课教师:赵强|学期:2026-2027-1"), rows(list, R.id.fragment_list));
        return list;
    }

    @Test
    public void gradesAreListed() throws Exception {
        // The grade list is opened straight from its tag, without going through the course list.
        ChengJiListActivity grades = open(ChengJiListActivity.class, intent(ChengJiListActivity.class).putExtra("tag", "我的成绩"));
        assertEquals("我的成绩", text(grades, R.id.header_title));
        assertEquals(Arrays.asList("线性代数|成绩:86  学分:3  必修|学期:2025-2026-2", "数据结构|成绩:92  学分:4  必修|学期:2025-2026-2",
                "大学物理|成绩:58  学分:3  必修|学期:2025-2026-1"), rows(grades, R.id.fragment_list));
    }

    @Test
    public void signInsOfACourse() throws Exception {
        CourseListActivity list = courses("我的签到");
        tapRow(list, R.id.fragment_list, 0);
        // next takes the activity that the row tap started, so the tap must come first.
        QiandaoListActivity signIns = next(list, QiandaoListActivity.class);
        assertEquals("我的签到", text(signIns, R.id.header_title));
        // The column header row is expected to be shown on the sign-in list.
        assertEquals(View.VISIBLE, signIns.findViewById(R.id.lin_head).getVisibility());
        assertEquals(Arrays.asList("第1次课|" + stamp("course_presents", 0) + "|已签到",
                "第2次课|" + stamp("course_presents", 1) + "|迟到"), rows(signIns, R.id.fragment_list));
    }

    @Test
    public void homeworkOfACourseAndOneHomework() throws Exception {
        CourseListActivity list = courses("我的作业");
        tapRow(list, R.id.fragment_list, 0);
        CourseStuActivity homework = next(list, CourseStuActivity.class);
        // A homework with no score still shows the 成绩: label with nothing after it.
        assertEquals(Arrays.asList("第一章习题|成绩:95|" + stamp("course_homework", 0),
                "第二章习题|成绩:|" + stamp("course_homework", 1)), rows(homework, R.id.fragment_list));

        tapRow(homework, R.id.fragment_list, 0);
        XszyDetail detail = next(homework, XszyDetail.class);
        assertEquals("第一章习题", text(detail, R.id.tv_title));
        assertEquals("完成习题1.1至1.5", text(detail, R.id.tv_zynr).trim());
        assertEquals("95", text(detail, R.id.tv_score));
        assertEquals("步骤完整", text(detail, R.id.tv_py));
        assertEquals("已完成，步骤见作业本", text(detail, R.id.webview).trim());
        // Submitting from this screen is refused by the server for a missing report_id. The screen
        // must stay open and show the server's message.
        detail.findViewById(R.id.bt_qd).performClick();
        // settle waits until requests stop being answered and their callbacks have run, so the
        // toast is read only after the reply.
        TestSupport.settle();
        assertEquals("the server's refusal is shown", "缺少参数：report_id", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        tapRow(homework, R.id.fragment_list, 1);
        // The second homework's answer area is expected to be empty.
        assertEquals("", text(next(homework, XszyDetail.class), R.id.webview).trim());
    }

    @Test
    public void questionsOfACourse() throws Exception {
        CourseListActivity list = courses("我的提问");
        tapRow(list, R.id.fragment_list, 0);
        CourseTwActivity questions = next(list, CourseTwActivity.class);
        assertEquals("我的提问", text(questions, R.id.header_title));
        assertEquals(Arrays.asList("极限的定义|" + stamp("course_questions", 0) + "|回答正确"), rows(questions, R.id.fragment_list));
    }

    @Test
    public void discussionOfACourseAndOnePost() throws Exception {
        CourseListActivity list = courses("课程讨论区");
        tapRow(list, R.id.fragment_list, 0);
        CourseTlActivity forum = next(list, CourseTlActivity.class);
        assertEquals(Arrays.asList("第三题怎么做？|发帖人:李四|" + stamp("course_forum", 0)), rows(forum, R.id.fragment_list));

        tapRow(forum, R.id.fragment_list, 0);
        KctlDetail post = next(forum, KctlDetail.class);
        assertEquals("第三题怎么做？", text(post, R.id.tv_title));
        assertEquals("求大家指点思路", text(post, R.id.tv_zynr).trim());
        assertEquals("李四", text(post, R.id.tv_score));
    }

    @Test
    public void postedDiscussionShowsInTheCoursesForum() throws Exception {
        CourseListActivity list = courses("课程讨论区");
        // Row 2 is the third course, so the new post lands in a forum that the other tests do not
        // read.
        tapRow(list, R.id.fragment_list, 2);
        CourseTlActivity forum = next(list, CourseTlActivity.class);
        // The header's right button opens the form for a new post.
        forum.findViewById(R.id.header_right).performClick();
        KcTlAddActivity add = next(forum, KcTlAddActivity.class);

        type(add, R.id.et_content, "面向对象怎么理解？");
        // With only content typed, the form refuses locally with a toast and starts no other
        // screen.
        add.findViewById(R.id.bt_tj).performClick();
        TestSupport.settle();
        assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());

        // A title of one space gets past the form's own check and is refused by the server
        // instead, so the form stays open.
        type(add, R.id.et_title, " ");
        add.findViewById(R.id.bt_tj).performClick();
        TestSupport.settle();
        assertEquals("the server refuses a blank title", "缺少参数：title", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // A real title succeeds, and the form closes after the success toast.
        type(add, R.id.et_title, "封装和继承");
        add.findViewById(R.id.bt_tj).performClick();
        TestSupport.settle();
        assertEquals("成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // Reopening the same course's forum must show the new post first, under the logged-in
        // student's name.
        tapRow(list, R.id.fragment_list, 2);
        String row = rows(next(list, CourseTlActivity.class), R.id.fragment_list).get(0);
        assertTrue(row, row.startsWith("封装和继承|发帖人:张三|"));
    }
}
