/*
 * Exercises the dorm check, dorm praise, classroom check and the two repair forms with
 * Robolectric, after a login before each test. Each test fills a form, submits it through the
 * shared helpers, then rebuilds the matching list and opens its newest row. The row's intent is
 * used to build the detail screen, which is then read. For the repair forms, a rating is sent from
 * the detail screen and the rebuilt list must show it. The last test sends incomplete forms and
 * checks, through the server's request count, that nothing was sent.
 */
package com.evrinix.zsrzstu.sushe;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.sushe.JsJcActivity;
import com.evrinix.zsrzstu.activity.sushe.JsJcDetail;
import com.evrinix.zsrzstu.activity.sushe.JsJcListActivity;
import com.evrinix.zsrzstu.activity.sushe.SusheByActivity;
import com.evrinix.zsrzstu.activity.sushe.SusheByDetail;
import com.evrinix.zsrzstu.activity.sushe.SusheByListActivity;
import com.evrinix.zsrzstu.activity.sushe.SusheJcActivity;
import com.evrinix.zsrzstu.activity.sushe.SusheJcDetail;
import com.evrinix.zsrzstu.activity.sushe.SusheJcListActivity;
import com.evrinix.zsrzstu.activity.zxbx.GybxActivity;
import com.evrinix.zsrzstu.activity.zxbx.GybxDetailActivity;
import com.evrinix.zsrzstu.activity.zxbx.GybxListActivity;
import com.evrinix.zsrzstu.activity.zxbx.RepairModuleActivity;
import com.evrinix.zsrzstu.activity.zxbx.ZxbxActivity;
import com.evrinix.zsrzstu.activity.zxbx.ZxbxDetailActivity;
import com.evrinix.zsrzstu.activity.zxbx.ZxbxListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.evrinix.zsrzstu.TestSupport.click;
import static com.evrinix.zsrzstu.TestSupport.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dorm and classroom checks, dorm praise and the two repair systems, through their screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SusheTest {

    /**
     * Runs before every test, so each test starts logged in.
     */
    @Before
    public void login() throws Exception {
        TestSupport.login();
    }

    @Test
    public void dormCheckWithPhotoAndCcIsListedAndItsAttachmentOpens() throws Exception {
        // The settle after setup lets the form's loaded values arrive, such as the approver that
        // is read on the next line.
        SusheJcActivity form = Robolectric.buildActivity(SusheJcActivity.class).setup().get();
        TestSupport.settle();
        assertEquals("李老师", text(form, R.id.et_sp));
        type(form, R.id.et_mc, "7号楼302");
        // pickTime fills the check time through its dialog.
        pickTime(form);
        type(form, R.id.et_kfmx, "地面-2");
        type(form, R.id.et_wtfk, "地面有垃圾");
        type(form, R.id.et_szbj, "软件2301");
        type(form, R.id.et_bzr, "赵老师");
        // Tapping the approver opens a list dialog; choosing item 1 replaces the preloaded
        // approver, which is why the detail later shows a different name from the one read at
        // start.
        click(form, R.id.et_sp);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Attaches a photo, which the detail later shows as one .jpg file.
        takePhoto(form);
        submit(form, "添加成功！");

        SusheJcListActivity list = Robolectric.buildActivity(SusheJcListActivity.class).setup().get();
        TestSupport.settle();
        // The newest record is expected at position 0, so the row just submitted is read there.
        View row = clickFirstRow(list);
        // The row's text_addtime is the "宿舍名称:" prefix followed by the dorm name, and text_content
        // is the problem text.
        assertEquals("宿舍名称:7号楼302", text(row, R.id.text_addtime));
        assertEquals("地面有垃圾", text(row, R.id.text_content));
        SusheJcDetail detail = next(list, SusheJcDetail.class);
        assertEquals("地面-2", text(detail, R.id.et_kfmx));
        // Only the form of the check time is fixed (four digits, dash, two, dash, two, space,
        // hh:mm), since the value comes from the dialog's default.
        assertTrue(text(detail, R.id.et_jcsj).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals("王辅导员", text(detail, R.id.et_sp));
        ListView files = detail.findViewById(R.id.list_file);
        assertEquals(View.VISIBLE, files.getVisibility());
        assertEquals(1, files.getAdapter().getCount());
        View file = files.getAdapter().getView(0, null, files);
        assertTrue(text(file, R.id.file).endsWith(".jpg"));
        // Tapping the file entry is expected to start an ACTION_VIEW intent and leave a non-empty
        // pic.jpg under BASE_PATH.
        file.findViewById(R.id.mail_file).performClick();
        TestSupport.settle();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(new File(MyApplication.BASE_PATH, "pic.jpg").length() > 0);
    }

    /**
     * Sends a praise form and reads it back, without changing the approver and without a photo.
     */
    @Test
    public void dormPraiseIsListedAndOpens() throws Exception {
        SusheByActivity form = Robolectric.buildActivity(SusheByActivity.class).setup().get();
        TestSupport.settle();
        type(form, R.id.et_mc, "5号楼101");
        pickTime(form);
        type(form, R.id.et_byyy, "内务整洁");
        type(form, R.id.et_szbj, "软件2302");
        type(form, R.id.et_bzr, "钱老师");
        submit(form, "添加成功！");

        SusheByListActivity list = Robolectric.buildActivity(SusheByListActivity.class).setup().get();
        TestSupport.settle();
        View row = clickFirstRow(list);
        assertEquals("宿舍名称:5号楼101", text(row, R.id.text_addtime));
        assertEquals("内务整洁", text(row, R.id.text_content));
        SusheByDetail detail = next(list, SusheByDetail.class);
        assertEquals("内务整洁", text(detail, R.id.et_byyy));
        assertEquals("软件2302", text(detail, R.id.et_szbj));
        assertEquals("钱老师", text(detail, R.id.et_bzr));
        // The approver was never changed, so the detail keeps the one loaded with the form.
        assertEquals("李老师", text(detail, R.id.et_sp));
        // Without an attachment, the file list is GONE rather than shown empty.
        assertEquals(View.GONE, detail.findViewById(R.id.list_file).getVisibility());
    }

    /**
     * Sends a classroom check and reads it back; its row uses the "教室名称:" prefix.
     */
    @Test
    public void classroomCheckIsListedAndOpens() throws Exception {
        JsJcActivity form = Robolectric.buildActivity(JsJcActivity.class).setup().get();
        TestSupport.settle();
        type(form, R.id.et_mc, "实训楼A201");
        pickTime(form);
        type(form, R.id.et_wsqk, "黑板未擦");
        type(form, R.id.et_sybj, "软件2301");
        type(form, R.id.et_bzr, "孙老师");
        submit(form, "添加成功！");

        JsJcListActivity list = Robolectric.buildActivity(JsJcListActivity.class).setup().get();
        TestSupport.settle();
        View row = clickFirstRow(list);
        assertEquals("教室名称:实训楼A201", text(row, R.id.text_addtime));
        JsJcDetail detail = next(list, JsJcDetail.class);
        assertEquals("实训楼A201", text(detail, R.id.et_mc));
        assertEquals("黑板未擦", text(detail, R.id.et_wsqk));
        assertEquals("孙老师", text(detail, R.id.et_bzr));
    }

    /**
     * Starts from the repair module screen, so the tile's intent to the form is checked as well.
     */
    @Test
    public void generalRepairWithCategoryAndPhotoIsRatedAndTheListShowsTheRating() throws Exception {
        RepairModuleActivity module = Robolectric.buildActivity(RepairModuleActivity.class).setup().get();
        click(module, R.id.ll_zxbx);
        ZxbxActivity form = next(module, ZxbxActivity.class);
        // The reporter's name is already filled in, without any typing, by the time the form is
        // built.
        assertEquals("张三", text(form, R.id.et_bxrxm));
        type(form, R.id.et_nr, "水龙头漏水");
        type(form, R.id.et_bxdz, "7号楼302");
        type(form, R.id.et_bxrdh, "13800000000");
        // The category dialog is tapped and left to settle before item 0 is chosen; the field then
        // shows that entry's label.
        click(form, R.id.et_bxfl);
        TestSupport.settle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("水电维修", text(form, R.id.et_bxfl));
        takePhoto(form);
        submit(form, "添加成功！");
        // The stored record keeps the category's id rather than its label: bxfl must equal the id
        // of entry 0 of "baoxiu_type".
        assertEquals(TestSupport.data("baoxiu_type", 0, "id"), TestSupport.server().store.list("zxbx", null).get(0).get("bxfl"));

        ZxbxListActivity list = Robolectric.buildActivity(ZxbxListActivity.class).setup().get();
        TestSupport.settle();
        View row = clickFirstRow(list);
        assertEquals("水龙头漏水", text(row, R.id.tv_content));
        // A new repair shows "未评价" until it is rated, and its detail shows the rating panel
        // lin_pj.
        assertEquals("未评价", text(row, R.id.tv_pj));
        ZxbxDetailActivity detail = next(list, ZxbxDetailActivity.class);
        assertEquals("7号楼302", text(detail, R.id.et_bxdz));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_pj).getVisibility());
        // rb4 sets the score, which reappears as "4" below.
        click(detail, R.id.rb4);
        type(detail, R.id.et_pjnr, "修得很快");
        submit(detail, "成功！");

        list = Robolectric.buildActivity(ZxbxListActivity.class).setup().get();
        TestSupport.settle();
        // The rated row shows "评分:" followed by the score, a space and the comment, which gives
        // "评分:4 修得很快".
        assertEquals("评分:4 修得很快", text(clickFirstRow(list), R.id.tv_pj));
        detail = next(list, ZxbxDetailActivity.class);
        // Once rated, lin_pj is INVISIBLE, not GONE, and the score and comment appear in read-only
        // fields.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.lin_pj).getVisibility());
        assertEquals("4", text(detail, R.id.et_pjf));
        assertEquals("修得很快", text(detail, R.id.et_pj));
    }

    /**
     * Apartment repair is reached through its own tile on the same module screen.
     */
    @Test
    public void apartmentRepairShowsItsPhotoAndIsRated() throws Exception {
        RepairModuleActivity module = Robolectric.buildActivity(RepairModuleActivity.class).setup().get();
        click(module, R.id.ll_gybx);
        GybxActivity form = next(module, GybxActivity.class);
        type(form, R.id.et_dormitory, "7号楼302");
        type(form, R.id.et_nr, "灯不亮");
        click(form, R.id.et_szyq);
        // Item 1 of the park dialog is the park whose name later appears in parentheses after the
        // dorm and after the address.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        type(form, R.id.et_bxdz, "302卫生间");
        type(form, R.id.et_bxrdh, "13800000000");
        takePhoto(form);
        submit(form, "添加成功！");

        GybxListActivity list = Robolectric.buildActivity(GybxListActivity.class).setup().get();
        TestSupport.settle();
        View row = clickFirstRow(list);
        assertEquals("7号楼302(文泽园)", text(row, R.id.tv_title));
        assertEquals("未评价", text(row, R.id.tv_pj));
        GybxDetailActivity detail = next(list, GybxDetailActivity.class);
        assertEquals("302卫生间(文泽园)", text(detail, R.id.et_bxdz));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_pj).getVisibility());
        GridView photos = detail.findViewById(R.id.gridview);
        assertEquals(1, photos.getAdapter().getCount());
        // The photo view is built from the grid's adapter; the drawable is set later, so the test
        // waits for it instead of asserting at once.
        final ImageView photo = (ImageView) photos.getAdapter().getView(0, null, photos);
        TestSupport.await("the photo from the stand-in's uploads", () -> photo.getDrawable() != null);
        // rb2 gives the score 2, which appears as "评分:2 还是不亮" in the rebuilt list.
        click(detail, R.id.rb2);
        type(detail, R.id.et_pjnr, "还是不亮");
        submit(detail, "成功！");

        list = Robolectric.buildActivity(GybxListActivity.class).setup().get();
        TestSupport.settle();
        assertEquals("评分:2 还是不亮", text(clickFirstRow(list), R.id.tv_pj));
        assertEquals(View.INVISIBLE, next(list, GybxDetailActivity.class).findViewById(R.id.lin_pj).getVisibility());
    }

    /**
     * Three forms, each refused with its own message. The check lacks the problem text, the
     * apartment form lacks a park, and the general form has only its content.
     */
    @Test
    public void formWithARequiredFieldEmptyShowsItsMessageAndSendsNothing() throws Exception {
        SusheJcActivity check = Robolectric.buildActivity(SusheJcActivity.class).setup().get();
        TestSupport.settle();
        type(check, R.id.et_mc, "7号楼302");
        pickTime(check);
        type(check, R.id.et_szbj, "软件2301");
        refused(check, "请输入问题反馈！");

        GybxActivity apartment = Robolectric.buildActivity(GybxActivity.class).setup().get();
        type(apartment, R.id.et_dormitory, "7号楼302");
        type(apartment, R.id.et_nr, "灯不亮");
        type(apartment, R.id.et_bxdz, "302卫生间");
        type(apartment, R.id.et_bxrdh, "13800000000");
        refused(apartment, "请选择所在园区！");

        ZxbxActivity general = Robolectric.buildActivity(ZxbxActivity.class).setup().get();
        type(general, R.id.et_nr, "水龙头漏水");
        // The address is also empty, yet the expected message names the phone.
        refused(general, "请输入报修人电话！");
    }

    /**
     * Like submit, but the request count must stay the same and the form must stay open.
     */
    private static void refused(Activity form, String message) throws Exception {
        int served = TestSupport.server().served();
        click(form, R.id.bt_qd);
        // The extra settle gives any request that the tap might start time to reach the server
        // before the count is compared.
        TestSupport.settle();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(served, TestSupport.server().served());
        assertFalse(form.isFinishing());
    }

    /**
     * Requires both the given toast and a finishing form, so a toast with the form left open still
     * fails.
     */
    private static void submit(Activity form, String toast) throws Exception {
        click(form, R.id.bt_qd);
        TestSupport.settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /**
     * Opens the time dialog on et_jcsj and accepts its default; idling the main looper runs the
     * work that the button posts, so the field is filled before the caller goes on.
     */
    private static void pickTime(Activity form) {
        click(form, R.id.et_jcsj);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the newest row of a list screen and returns it. */
    private static View clickFirstRow(Activity list) {
        // getView builds a new row view at position 0, and performItemClick passes that same view,
        // so the returned row and the click refer to the same item.
        ListView listView = list.findViewById(R.id.fragment_list);
        View row = listView.getAdapter().getView(0, null, listView);
        listView.performItemClick(row, 0, 0);
        return row;
    }

    /**
     * Takes the intent the screen started, checks that it targets the expected class, and builds
     * that class with the intent so its extras arrive.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Casts to EditText, so using it on a view that is only a TextView throws ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
