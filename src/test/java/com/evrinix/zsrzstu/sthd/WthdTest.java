/*
 * Covers the activity screens, with a login run before each test. One test proposes an activity
 * with dates, a teacher and an attachment, and reads it back as pending. After approving it
 * directly in the server's store, the test opens its sub-list, checks that refreshing replaces the
 * adapter, and finds it in the enrolment list. The other test works on records that already exist
 * on the server: it enrols once in an open activity, and is refused both for a closed one and for
 * a second enrolment. rowState and openDetail always rebuild the list screen, so what they read
 * reflects the latest store.
 */
package com.evrinix.zsrzstu.sthd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.wthd.HdInfoActivity1;
import com.evrinix.zsrzstu.activity.wthd.HdbmActivity;
import com.evrinix.zsrzstu.activity.wthd.HdbmListActivity;
import com.evrinix.zsrzstu.activity.wthd.WthdActivity;
import com.evrinix.zsrzstu.activity.wthd.WthdDetail;
import com.evrinix.zsrzstu.activity.wthd.WthdListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.evrinix.zsrzstu.sthd.Screens.click;
import static com.evrinix.zsrzstu.sthd.Screens.pick;
import static com.evrinix.zsrzstu.sthd.Screens.text;
import static com.evrinix.zsrzstu.sthd.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sports and culture activities: proposing one, and enrolling in those open for it. */
@RunWith(RobolectricTestRunner.class)
public class WthdTest {

    /**
     * Runs before every test, so each test starts logged in.
     */
    @Before
    public void login() throws Exception {
        TestSupport.login();
    }

    /**
     * Finds the row by its title and returns its text_adduser text, which these lists use for the
     * state.
     */
    private static String rowState(Activity list, String title) {
        ListView rows = list.findViewById(R.id.fragment_list);
        return text(rows.getAdapter().getView(Screens.row(rows, title), null, rows), R.id.text_adduser);
    }

    /**
     * A new list screen is built on each call, so a detail opened after an approval reflects the
     * changed store rather than an earlier load.
     */
    private static WthdDetail openDetail(String title) throws Exception {
        WthdListActivity list = Robolectric.buildActivity(WthdListActivity.class).setup().get();
        TestSupport.settle();
        Intent next = Screens.open(list, title);
        assertEquals(WthdDetail.class.getName(), next.getComponent().getClassName());
        WthdDetail detail = Robolectric.buildActivity(WthdDetail.class, next).setup().get();
        TestSupport.settle();
        return detail;
    }

    @Test
    public void proposedActivityIsListedWithItsStateAndOnceApprovedOpensItsSubLists() throws Exception {
        // The nanoTime suffix keeps the title unique, so the lookups by title match only this
        // run's activity.
        String title = "宿舍文化节" + System.nanoTime();
        WthdActivity form = Robolectric.buildActivity(WthdActivity.class).setup().get();
        type(form, R.id.et_mc, title);
        type(form, R.id.et_hdnr, "宿舍装饰评比");
        // The start and end date dialogs are both accepted with the values they already show.
        click(form, R.id.et_kssj);
        Screens.confirmDate();
        click(form, R.id.et_jssj);
        Screens.confirmDate();
        click(form, R.id.et_zdls);
        pick("钱老师");
        type(form, R.id.et_hdbm, "学生会");
        type(form, R.id.et_hddd, "东区宿舍");
        // Writes a small file and returns it as the picker's result, so the activity is saved with
        // one attachment.
        Screens.attach(form, R.id.et_sczp, "plan.doc");
        click(form, R.id.bt_qd);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());

        WthdDetail detail = openDetail(title);
        assertEquals("宿舍装饰评比", text(detail, R.id.et_hdnr));
        assertEquals("钱老师", text(detail, R.id.et_zdls));
        assertEquals("东区宿舍", text(detail, R.id.et_hddd));
        // The attachment shows as one entry, and lin_1 stays hidden while the activity is
        // unapproved.
        assertEquals(1, ((ListView) detail.findViewById(R.id.list_file)).getAdapter().getCount());
        assertEquals(View.GONE, detail.findViewById(R.id.lin_1).getVisibility());
        // A fresh list screen is built here, so the state reflects the record as it is now stored.
        assertEquals("审批中", rowState(Robolectric.buildActivity(WthdListActivity.class).setup().get(), title));

        // Approves the activity in the store by its id from the "activity" list, after which the
        // detail is opened again.
        TestSupport.server().store.verify(Screens.recordId("activity", title), "团委", "同意", "1");
        detail = openDetail(title);
        // After approval, lin_1 is shown and list_yj holds one entry.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_1).getVisibility());
        assertEquals(1, ((ListView) detail.findViewById(R.id.list_yj)).getAdapter().getCount());
        // bt1 starts the accounts sub-list; the started intent is reused to build that screen with
        // its extras.
        detail.findViewById(R.id.bt1).performClick();
        Intent sub = shadowOf(detail).getNextStartedActivity();
        HdInfoActivity1 accounts = Robolectric.buildActivity(HdInfoActivity1.class, sub).setup().get();
        TestSupport.settle();
        assertEquals("活动账目", text(accounts, R.id.header_title));
        // The same title appears in the sub-list with the state "已审批".
        assertEquals("已审批", rowState(accounts, title));
        // pulling loads the list again
        ListAdapter before = ((ListView) accounts.findViewById(R.id.fragment_list)).getAdapter();
        // The adapter is captured before the refresh; assertNotSame then shows that onRefresh
        // replaced it rather than keeping the old one.
        accounts.onRefresh();
        TestSupport.settle();
        assertNotSame(before, ((ListView) accounts.findViewById(R.id.fragment_list)).getAdapter());

        // approved, it is open for enrolment; its deadline (typed to the minute) still reads as a date
        HdbmListActivity open = Robolectric.buildActivity(HdbmListActivity.class).setup().get();
        TestSupport.settle();
        // The new activity appears in the enrolment list, and its row reads "已过期".
        assertEquals("已过期", rowState(open, title));
    }

    @Test
    public void enrolsBeforeTheDeadlineOnlyAndOnce() throws Exception {
        HdbmListActivity list = Robolectric.buildActivity(HdbmListActivity.class).setup().get();
        TestSupport.settle();
        // "春季运动会" and "校园歌手大赛" are never created here; they must already be in the server's data.
        assertEquals("已过期", rowState(list, "春季运动会"));
        // A null intent means tapping the closed row started no screen; the toast gives "报名日期已截止！"
        // as the reason.
        assertNull(Screens.open(list, "春季运动会"));
        assertEquals("报名日期已截止！", ShadowToast.getTextOfLatestToast());

        assertEquals("进行中", rowState(list, "校园歌手大赛"));
        Intent next = Screens.open(list, "校园歌手大赛");
        // The enrolment form receives the activity's id as the "id" extra, here "9001".
        assertEquals("9001", next.getStringExtra("id"));
        HdbmActivity form = Robolectric.buildActivity(HdbmActivity.class, next).setup().get();
        type(form, R.id.et_grdh, "13900000000");
        type(form, R.id.et_qq, "123456789");
        type(form, R.id.et_wxh, "wx_zhangsan");
        click(form, R.id.bt_qd);
        assertEquals("成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        // The list is rebuilt so the row shows the state after enrolling.
        list = Robolectric.buildActivity(HdbmListActivity.class).setup().get();
        TestSupport.settle();
        assertEquals("审核中", rowState(list, "校园歌手大赛"));
        // A second tap on the same activity starts nothing and shows "已报名", so each student can
        // enrol only once.
        assertNull(Screens.open(list, "校园歌手大赛"));
        assertEquals("已报名", ShadowToast.getTextOfLatestToast());
    }
}
