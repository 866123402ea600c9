/*
 * Drives the club screens with Robolectric after a login that runs before each test. Shared
 * helpers type into fields, tap views and choose entries from the latest list dialog. One test
 * files a club application and reads it back through the list and detail screens. Another approves
 * one club directly in the server's store, then checks that only that club can organise an
 * activity. A third checks that a form without a teacher is refused locally, without contacting
 * the server.
 */
package com.evrinix.zsrzstu.sthd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.sthd.StActivity;
import com.evrinix.zsrzstu.activity.sthd.StDetail;
import com.evrinix.zsrzstu.activity.sthd.StHdActivity;
import com.evrinix.zsrzstu.activity.sthd.StHdDetail;
import com.evrinix.zsrzstu.activity.sthd.StHdListActivity;
import com.evrinix.zsrzstu.activity.sthd.StListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.evrinix.zsrzstu.sthd.Screens.click;
import static com.evrinix.zsrzstu.sthd.Screens.pick;
import static com.evrinix.zsrzstu.sthd.Screens.text;
import static com.evrinix.zsrzstu.sthd.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clubs: applying to found one, club activities, and a form that lacks a field. */
@RunWith(RobolectricTestRunner.class)
public class ClubTest {

    /**
     * Runs before every test, so each test starts logged in.
     */
    @Before
    public void login() throws Exception {
        TestSupport.login();
    }

    /** Fills the club form (teacher and department picked from the stand-in) but does not send it. */
    private static StActivity clubForm(String title) throws Exception {
        // The teacher field and the upload are left out here; applyClub adds them, and the
        // missing-teacher test relies on their absence.
        StActivity form = Robolectric.buildActivity(StActivity.class).setup().get();
        type(form, R.id.et_mc, title);
        type(form, R.id.et_lxdh, "13800000000");
        // The category field opens a list dialog when tapped, and pick then chooses the entry by
        // its label. The department field below works the same way.
        click(form, R.id.et_lb);
        pick("文体艺术类");
        click(form, R.id.et_hdbm);
        pick("信息工程学院");
        type(form, R.id.et_stjj, "每周外拍");
        return form;
    }

    /**
     * Completes the form with teacher and attachment, then requires the "添加成功！" toast and a
     * finishing form, so every caller knows the application was accepted.
     */
    private static void applyClub(String title) throws Exception {
        StActivity form = clubForm(title);
        click(form, R.id.et_zdls);
        pick("赵老师");
        Screens.attach(form, R.id.et_sczp, "club.doc");
        click(form, R.id.bt_qd);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void appliedClubIsListedAndOpensItsDetail() throws Exception {
        // The nanoTime suffix keeps titles unique, so Screens.row and recordId find this run's
        // record even if earlier runs left records with the same base name.
        String title = "摄影社" + System.nanoTime();
        applyClub(title);

        StListActivity list = Robolectric.buildActivity(StListActivity.class).setup().get();
        TestSupport.settle();
        ListView rows = list.findViewById(R.id.fragment_list);
        // The row view is built straight from the adapter at the matched position, so it can be
        // read without scrolling.
        View row = rows.getAdapter().getView(Screens.row(rows, title), null, rows);
        // In the club list, text_addtime holds the teacher and text_adduser holds the approval
        // state, which is still "审批中" because nothing has been approved yet.
        assertEquals("指导老师:赵老师", text(row, R.id.text_addtime));
        assertEquals("审批中", text(row, R.id.text_adduser));

        Intent next = Screens.open(list, title);
        assertEquals(StDetail.class.getName(), next.getComponent().getClassName());
        StDetail detail = Robolectric.buildActivity(StDetail.class, next).setup().get();
        TestSupport.settle();
        assertEquals(title, text(detail, R.id.et_mc));
        assertEquals("文体艺术类", text(detail, R.id.et_lb));
        assertEquals("赵老师", text(detail, R.id.et_zdls));
        assertEquals("信息工程学院", text(detail, R.id.et_hdbm));
        // The new application has no opinion entries in list_yj, one file in list_file (the
        // attached club.doc), and lin_1 stays hidden.
        assertEquals(0, ((ListView) detail.findViewById(R.id.list_yj)).getAdapter().getCount());
        assertEquals(1, ((GridView) detail.findViewById(R.id.list_file)).getAdapter().getCount());
        assertEquals(View.GONE, detail.findViewById(R.id.lin_1).getVisibility());
    }

    /**
     * Two clubs are applied for, but only one is approved, so the organiser dialog can be checked
     * both for what it offers and for what it leaves out.
     */
    @Test
    public void clubActivityIsOrganisedByAnApprovedClubOnly() throws Exception {
        String approved = "篮球社" + System.nanoTime();
        String pending = "棋社" + System.nanoTime();
        applyClub(approved);
        applyClub(pending);
        // Approves the first club straight in the server's store by its record id from the "org"
        // list; the second club stays pending.
        TestSupport.server().store.verify(Screens.recordId("org", approved), "团委", "同意", "1");

        StHdActivity form = Robolectric.buildActivity(StHdActivity.class).setup().get();
        String title = "三人篮球赛" + System.nanoTime();
        type(form, R.id.et_mc, title);
        type(form, R.id.et_hddd, "体育馆");
        type(form, R.id.et_hdnr, "三对三");
        type(form, R.id.et_zdls, "孙老师");
        type(form, R.id.et_hdsc, "2小时");
        // The start time dialog is accepted with whatever it shows, which is why only
        // non-emptiness is checked at the end.
        click(form, R.id.et_kssj);
        Screens.confirmDate();
        click(form, R.id.et_hdyb);
        pick("经济管理学院");
        // The organiser field opens a list dialog; its items are read before picking, to prove the
        // pending club is missing. The later pick also asserts that the approved club is present.
        click(form, R.id.et_fqzz);
        List<CharSequence> clubs = Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        assertFalse(clubs.contains(pending));
        pick(approved);
        click(form, R.id.et_jb);
        pick("校级");
        click(form, R.id.bt_qd);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());

        StHdListActivity list = Robolectric.buildActivity(StHdListActivity.class).setup().get();
        TestSupport.settle();
        Intent next = Screens.open(list, title);
        assertEquals(StHdDetail.class.getName(), next.getComponent().getClassName());
        StHdDetail detail = Robolectric.buildActivity(StHdDetail.class, next).setup().get();
        TestSupport.settle();
        assertEquals(title, text(detail, R.id.et_mc));
        assertEquals(approved, text(detail, R.id.et_fqzz));
        assertEquals("校级", text(detail, R.id.et_jb));
        assertEquals("经济管理学院", text(detail, R.id.et_hdyb));
        assertEquals("孙老师", text(detail, R.id.et_zdls));
        // Only non-emptiness is checked, since the confirmed date depends on the dialog's default.
        assertFalse(text(detail, R.id.et_kssj).isEmpty());
    }

    @Test
    public void formWithoutTeacherShowsItsMessageAndSendsNothing() throws Exception {
        StActivity form = clubForm("无老师社");
        // Records the server's request count before the tap; an unchanged count afterwards proves
        // the refusal happened before any request was sent.
        int served = TestSupport.server().served();
        click(form, R.id.bt_qd);
        assertEquals("请输入指导老师！", ShadowToast.getTextOfLatestToast());
        assertEquals(served, TestSupport.server().served());
        assertFalse(form.isFinishing());
    }
}
