/*
 * Exercises the leave module. Each of four hub entries starts its screen. The collective and
 * staged forms are submitted, then found first in their lists and opened in detail. The personal
 * list shows approval state and opinions, and incomplete forms are refused. Forms are filled by
 * setting text directly and sent through Steps.submit, which requires the success toast. Lists are
 * driven by building a row view and clicking it, after which next opens the screen that was
 * started.
 */
package com.evrinix.zsrzstu.qingjia;

import android.view.View;
import android.widget.ListView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.qingjia.QingJiaGrDetail;
import com.evrinix.zsrzstu.activity.qingjia.QingJiaJdxActivity;
import com.evrinix.zsrzstu.activity.qingjia.QingJiaJdxDetail;
import com.evrinix.zsrzstu.activity.qingjia.QingJiaJtActivity;
import com.evrinix.zsrzstu.activity.qingjia.QingJiaJtDetail;
import com.evrinix.zsrzstu.activity.qingjia.QingjiaListActivity;
import com.evrinix.zsrzstu.activity.qingjia.QingjiaListGrActivity;
import com.evrinix.zsrzstu.activity.qingjia.QingjiaListJdxActivity;
import com.evrinix.zsrzstu.activity.qingjia.QingjiaListJtActivity;
import com.evrinix.zsrzstu.activity.qingjia.QjManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evrinix.zsrzstu.TestSupport.click;
import static com.evrinix.zsrzstu.qingjia.Steps.clickRow;
import static com.evrinix.zsrzstu.qingjia.Steps.next;
import static com.evrinix.zsrzstu.qingjia.Steps.open;
import static com.evrinix.zsrzstu.qingjia.Steps.refused;
import static com.evrinix.zsrzstu.qingjia.Steps.rows;
import static com.evrinix.zsrzstu.qingjia.Steps.submit;
import static com.evrinix.zsrzstu.TestSupport.takePhoto;
import static com.evrinix.zsrzstu.qingjia.Steps.text;
import static com.evrinix.zsrzstu.qingjia.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的假期: the hub, collective and staged leave, the personal and the older leave lists. */
@RunWith(RobolectricTestRunner.class)
public class QingjiaTest {

    /**
     * Each test starts logged in, with the app's data directory created.
     */
    @Before
    public void login() throws Exception {
        Steps.login();
    }

    @Test
    public void hubReachesEveryLeaveScreen() throws Exception {
        QjManagerActivity hub = open(QjManagerActivity.class);
        assertEquals("我的假期", text(hub, R.id.header_title));
        // Each click is checked by next before the following one, since next takes the started
        // intents in order.
        click(hub, R.id.ll_jtqj);
        assertEquals("集体请假", text(next(hub, QingJiaJtActivity.class), R.id.header_title));
        click(hub, R.id.ll_jdxqj);
        assertEquals("阶段性请假", text(next(hub, QingJiaJdxActivity.class), R.id.header_title));
        click(hub, R.id.ll_grqj);
        assertEquals("请假列表", text(next(hub, QingjiaListGrActivity.class), R.id.header_title));
        click(hub, R.id.ll_wdqj);
        assertEquals("我的请假列表", text(next(hub, QingjiaListActivity.class), R.id.header_title));
    }

    @Test
    public void collectiveLeaveWithPhotoIsListedAndShown() throws Exception {
        QingJiaJtActivity form = open(QingJiaJtActivity.class);
        type(form, R.id.et_jtsy, "篮球联赛");
        type(form, R.id.et_kssj, "2026-12-20 08:00");
        type(form, R.id.et_jssj, "2026-12-20 18:00");
        type(form, R.id.et_fzr, "李四");
        type(form, R.id.et_fzrdh, "13800000002");
        type(form, R.id.et_fzls, "赵老师");
        type(form, R.id.et_rymd, "李四,王五,赵六");
        // Adds one photo attachment, which the detail screen later lists as a .jpg file.
        takePhoto(form);
        submit(form);

        // The header button opens this form's own list.
        click(form, R.id.header_right);
        QingjiaListJtActivity list = next(form, QingjiaListJtActivity.class);
        assertEquals("集体请假列表", text(list, R.id.header_title));
        // Row 0 must be the request just submitted, so the list puts the newest first.
        View row = clickRow(list, 0);
        assertEquals("篮球联赛", text(row, R.id.text_content));
        assertEquals("时间: 2026-12-20 08:00至2026-12-20 18:00", text(row, R.id.text_sj));
        // A newly submitted request shows as awaiting approval.
        assertEquals("审批中", text(row, R.id.text_adduser));
        QingJiaJtDetail detail = next(list, QingJiaJtDetail.class);
        assertEquals("篮球联赛", text(detail, R.id.et_jtsy));
        assertEquals("13800000002", text(detail, R.id.et_fzrdh));
        assertEquals("李四,王五,赵六", text(detail, R.id.et_rymd));
        ListView files = detail.findViewById(R.id.list_file);
        assertEquals(View.VISIBLE, files.getVisibility());
        assertEquals(1, files.getAdapter().getCount());
        assertTrue(text(files.getAdapter().getView(0, null, files), R.id.file).endsWith(".jpg"));
        // A pending request has no approval opinions yet. rows also returns 0 when the list has no
        // adapter.
        assertEquals(0, rows(detail, R.id.list_yj));
    }

    @Test
    public void stagedLeaveIsListedAndShown() throws Exception {
        QingJiaJdxActivity form = open(QingJiaJdxActivity.class);
        // The name comes prefilled from the login.
        assertEquals("张三", text(form, R.id.et_xm));
        type(form, R.id.et_jtsy, "顶岗实习");
        type(form, R.id.et_kssj, "2027-03-01 08:00");
        type(form, R.id.et_jssj, "2027-06-30 18:00");
        type(form, R.id.et_fzr, "周经理");
        type(form, R.id.et_fzrdh, "13800000003");
        type(form, R.id.et_grdh, "13800000001");
        type(form, R.id.et_qjqx, "烟台");
        submit(form);

        click(form, R.id.header_right);
        QingjiaListJdxActivity list = next(form, QingjiaListJdxActivity.class);
        assertEquals("阶段性请假列表", text(list, R.id.header_title));
        assertEquals("顶岗实习", text(clickRow(list, 0), R.id.text_content));
        QingJiaJdxDetail detail = next(list, QingJiaJdxDetail.class);
        assertEquals("张三", text(detail, R.id.et_xm));
        assertEquals("周经理", text(detail, R.id.et_fzr));
        assertEquals("13800000003", text(detail, R.id.et_fzrdh));
        assertEquals("烟台", text(detail, R.id.et_qjqx));
        assertEquals("2027-06-30 18:00", text(detail, R.id.et_jssj));
        // No photo was taken, so the attachment list is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.list_file).getVisibility());
    }

    @Test
    public void personalLeaveIsListedAndShownWithItsOpinions() throws Exception {
        QingjiaListGrActivity list = open(QingjiaListGrActivity.class);
        // The two personal entries come from the server data. The first is pending and the second
        // is approved.
        assertEquals(2, rows(list, R.id.fragment_list));
        assertEquals("审批中", text(clickRow(list, 0), R.id.text_adduser));
        View row = clickRow(list, 1);
        assertEquals("回家", text(row, R.id.text_content));
        assertEquals("已审批", text(row, R.id.text_adduser));
        QingJiaGrDetail detail = next(list, QingJiaGrDetail.class);
        assertEquals("病假", text(detail, R.id.et_qjlb));
        assertEquals("知晓并同意", text(detail, R.id.et_jzzx));
        assertEquals("3天", text(detail, R.id.et_qjsc));
        assertEquals("13900000001", text(detail, R.id.et_jzdh));
        ListView opinions = detail.findViewById(R.id.list_yj);
        // The approved entry carries one opinion row with its author and text.
        assertEquals(1, opinions.getAdapter().getCount());
        View opinion = opinions.getAdapter().getView(0, null, opinions);
        assertEquals("王辅导员", text(opinion, R.id.tv_name));
        assertEquals("同意，注意休息", text(opinion, R.id.tv_yijian));
    }

    @Test
    public void olderLeaveListShowsEveryLeaveRequest() throws Exception {
        QingjiaListActivity list = open(QingjiaListActivity.class);
        // Row view 1 is built and matched against entry 0 of qingjia_geren. The expected time
        // reads "时间: " + start_time + "至" + end_time.
        assertTrue(rows(list, R.id.fragment_list) >= 2);
        ListView listView = list.findViewById(R.id.fragment_list);
        View last = listView.getAdapter().getView(1, null, listView);
        assertEquals("回家", text(last, R.id.text_content));
        assertEquals("时间: " + TestSupport.data("qingjia_geren", 0, "start_time") + "至" + TestSupport.data("qingjia_geren", 0, "end_time"),
                text(last, R.id.text_sj));
    }

    @Test
    public void leaveFormsStopAtTheFirstMissingField() throws Exception {
        QingJiaJtActivity collective = open(QingJiaJtActivity.class);
        // An empty collective form is refused at its reason field.
        refused(collective, "请输入集体事由！");
        type(collective, R.id.et_jtsy, "合唱比赛");
        type(collective, R.id.et_kssj, "2026-12-20 08:00");
        type(collective, R.id.et_jssj, "2026-12-20 18:00");
        type(collective, R.id.et_fzr, "李四");
        type(collective, R.id.et_fzrdh, "13800000002");
        // With the fields up to the responsible person's phone filled, the next missing field is
        // the responsible teacher.
        refused(collective, "请输入负责老师！");

        QingJiaJdxActivity staged = open(QingJiaJdxActivity.class);
        type(staged, R.id.et_jtsy, "顶岗实习");
        type(staged, R.id.et_fzr, "周经理");
        type(staged, R.id.et_fzrdh, "13800000003");
        type(staged, R.id.et_grdh, "13800000001");
        // The staged form's start time is never set, and it is the first missing field reported.
        refused(staged, "请选择开始时间");
    }
}
