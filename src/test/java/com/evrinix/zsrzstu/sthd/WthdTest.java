package com.evrinix.zsrzstu.sthd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sports and culture activities: proposing one, and enrolling in those open for it. */
@RunWith(RobolectricTestRunner.class)
public class WthdTest {

    @Before
    public void login() throws Exception {
        TestSupport.login();
    }

    private static String rowState(Activity list, String title) {
        ListView rows = list.findViewById(R.id.fragment_list);
        return text(rows.getAdapter().getView(Screens.row(rows, title), null, rows), R.id.text_adduser);
    }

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
        String title = "宿舍文化节" + System.nanoTime();
        System.out.println("T1 " + System.currentTimeMillis());
        WthdActivity form = Robolectric.buildActivity(WthdActivity.class).setup().get();
        System.out.println("T2 " + System.currentTimeMillis());
        type(form, R.id.et_mc, title);
        System.out.println("T3 " + System.currentTimeMillis());
        type(form, R.id.et_hdnr, "宿舍装饰评比");
        System.out.println("T4 " + System.currentTimeMillis());
        click(form, R.id.et_kssj);
        System.out.println("T5 " + System.currentTimeMillis());
        Screens.confirmDate();
        System.out.println("T6 " + System.currentTimeMillis());
        click(form, R.id.et_jssj);
        System.out.println("T7 " + System.currentTimeMillis());
        Screens.confirmDate();
        System.out.println("T8 " + System.currentTimeMillis());
        click(form, R.id.et_zdls);
        System.out.println("T9 " + System.currentTimeMillis());
        pick("钱老师");
        System.out.println("T10 " + System.currentTimeMillis());
        type(form, R.id.et_hdbm, "学生会");
        System.out.println("T11 " + System.currentTimeMillis());
        type(form, R.id.et_hddd, "东区宿舍");
        System.out.println("T12 " + System.currentTimeMillis());
        Screens.attach(form, R.id.et_sczp, "plan.doc");
        System.out.println("T13 " + System.currentTimeMillis());
        click(form, R.id.bt_qd);
        System.out.println("T14 " + System.currentTimeMillis());
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        System.out.println("T15 " + System.currentTimeMillis());

        WthdDetail detail = openDetail(title);
        System.out.println("T16 " + System.currentTimeMillis());
        assertEquals("宿舍装饰评比", text(detail, R.id.et_hdnr));
        System.out.println("T17 " + System.currentTimeMillis());
        assertEquals("钱老师", text(detail, R.id.et_zdls));
        System.out.println("T18 " + System.currentTimeMillis());
        assertEquals("东区宿舍", text(detail, R.id.et_hddd));
        System.out.println("T19 " + System.currentTimeMillis());
        assertEquals(1, ((ListView) detail.findViewById(R.id.list_file)).getAdapter().getCount());
        System.out.println("T20 " + System.currentTimeMillis());
        assertEquals(View.GONE, detail.findViewById(R.id.lin_1).getVisibility());
        System.out.println("T21 " + System.currentTimeMillis());
        assertEquals("审批中", rowState(Robolectric.buildActivity(WthdListActivity.class).setup().get(), title));
        System.out.println("T22 " + System.currentTimeMillis());

        TestSupport.server().store.verify(Screens.recordId("activity", title), "团委", "同意", "1");
        System.out.println("T23 " + System.currentTimeMillis());
        detail = openDetail(title);
        System.out.println("T24 " + System.currentTimeMillis());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_1).getVisibility());
        System.out.println("T25 " + System.currentTimeMillis());
        assertEquals(1, ((ListView) detail.findViewById(R.id.list_yj)).getAdapter().getCount());
        System.out.println("T26 " + System.currentTimeMillis());
        detail.findViewById(R.id.bt1).performClick();
        System.out.println("T27 " + System.currentTimeMillis());
        Intent sub = shadowOf(detail).getNextStartedActivity();
        System.out.println("T28 " + System.currentTimeMillis());
        HdInfoActivity1 accounts = Robolectric.buildActivity(HdInfoActivity1.class, sub).setup().get();
        System.out.println("T29 " + System.currentTimeMillis());
        TestSupport.settle();
        System.out.println("T30 " + System.currentTimeMillis());
        assertEquals("活动账目", text(accounts, R.id.header_title));
        System.out.println("T31 " + System.currentTimeMillis());
        assertEquals("已审批", rowState(accounts, title));
        System.out.println("T32 " + System.currentTimeMillis());

        // approved, it is open for enrolment; its deadline (typed to the minute) still reads as a date
        HdbmListActivity open = Robolectric.buildActivity(HdbmListActivity.class).setup().get();
        System.out.println("T33 " + System.currentTimeMillis());
        TestSupport.settle();
        System.out.println("T34 " + System.currentTimeMillis());
        assertEquals("已过期", rowState(open, title));
        System.out.println("T35 " + System.currentTimeMillis());
    }

    @Test
    public void enrolsBeforeTheDeadlineOnlyAndOnce() throws Exception {
        HdbmListActivity list = Robolectric.buildActivity(HdbmListActivity.class).setup().get();
        TestSupport.settle();
        assertEquals("已过期", rowState(list, "春季运动会"));
        assertNull(Screens.open(list, "春季运动会"));
        assertEquals("报名日期已截止！", ShadowToast.getTextOfLatestToast());

        assertEquals("进行中", rowState(list, "校园歌手大赛"));
        Intent next = Screens.open(list, "校园歌手大赛");
        assertEquals("9001", next.getStringExtra("id"));
        HdbmActivity form = Robolectric.buildActivity(HdbmActivity.class, next).setup().get();
        type(form, R.id.et_grdh, "13900000000");
        type(form, R.id.et_qq, "123456789");
        type(form, R.id.et_wxh, "wx_zhangsan");
        click(form, R.id.bt_qd);
        assertEquals("成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        list = Robolectric.buildActivity(HdbmListActivity.class).setup().get();
        TestSupport.settle();
        assertEquals("审核中", rowState(list, "校园歌手大赛"));
        assertNull(Screens.open(list, "校园歌手大赛"));
        assertEquals("已报名", ShadowToast.getTextOfLatestToast());
    }
}
