/*
 * Covers the report form in its three kinds, chosen by the "mark" extra, and the day-student
 * application. Mark 1 shows the daily form, 2 the weekly form and 3 the monthly form. Each report
 * test fills the form, submits it, then follows the header button to the list and opens row 0 to
 * check the stored values, including the cc recipient. The day-student test also has the test
 * server record an approval after submitting, so the list and the detail show an approved entry
 * with its opinion.
 */
package com.evrinix.zsrzstu.qingjia;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.ribao.RiBaoActivity;
import com.evrinix.zsrzstu.activity.ribao.RiBaoDetail;
import com.evrinix.zsrzstu.activity.ribao.RibaoListActivity;
import com.evrinix.zsrzstu.activity.zoudu.ZouDuDetail;
import com.evrinix.zsrzstu.activity.zoudu.ZouDuListActivity;
import com.evrinix.zsrzstu.activity.zoudu.ZouduActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static com.evrinix.zsrzstu.TestSupport.click;
import static com.evrinix.zsrzstu.qingjia.Steps.clickRow;
import static com.evrinix.zsrzstu.qingjia.Steps.next;
import static com.evrinix.zsrzstu.qingjia.Steps.open;
import static com.evrinix.zsrzstu.qingjia.Steps.pick;
import static com.evrinix.zsrzstu.qingjia.Steps.refused;
import static com.evrinix.zsrzstu.qingjia.Steps.submit;
import static com.evrinix.zsrzstu.qingjia.Steps.text;
import static com.evrinix.zsrzstu.qingjia.Steps.type;
import static org.junit.Assert.assertEquals;

/** Daily, weekly and monthly reports with their cc recipient; day-student (走读) applications. */
@RunWith(RobolectricTestRunner.class)
public class RibaoZouduTest {

    @Before
    public void login() throws Exception {
        Steps.login();
    }

    /**
     * All three kinds use one activity class, so mark alone sets the labels and the checks.
     */
    private static RiBaoActivity report(int mark) throws Exception {
        return open(RiBaoActivity.class, new Intent(RuntimeEnvironment.getApplication(), RiBaoActivity.class).putExtra("mark", mark));
    }

    /** From the form's 列表, the newest report of its kind opened. */
    private static RiBaoDetail newest(RiBaoActivity form) throws Exception {
        click(form, R.id.header_right);
        RibaoListActivity list = next(form, RibaoListActivity.class);
        clickRow(list, 0);
        return next(list, RiBaoDetail.class);
    }

    @Test
    public void dailyReportWithItsCcIsListedAndShown() throws Exception {
        RiBaoActivity form = report(1);
        assertEquals("日报", text(form, R.id.header_title));
        // The cc field has a default before anything is chosen, and the detail later shows that
        // same default.
        assertEquals("李老师", text(form, R.id.et_sp));
        // The date is typed straight into the field instead of going through a picker.
        type(form, R.id.et_rq, "2026-12-11");
        type(form, R.id.et_ywc, "接口联调");
        type(form, R.id.et_sy, "写测试");
        type(form, R.id.et_xxt, "无");
        submit(form);

        RiBaoDetail detail = newest(form);
        assertEquals("2026-12-11", text(detail, R.id.et_rq));
        assertEquals("写测试", text(detail, R.id.et_sy));
        assertEquals("李老师", text(detail, R.id.et_sp));
    }

    @Test
    public void weeklyReportTakesItsWeekFromTheServer() throws Exception {
        RiBaoActivity form = report(2);
        // Mark 2 relabels the date field as a week field.
        assertEquals("周计划:", text(form, R.id.tv_rq));
        click(form, R.id.et_rq);
        // The week choices are answered by the server, so settle before picking from the dialog.
        TestSupport.settle();
        pick("第2周");
        assertEquals("第2周", text(form, R.id.et_rq));
        // The cc recipient is changed through a list dialog, picked without settling.
        click(form, R.id.et_sp);
        pick("王辅导员");
        type(form, R.id.et_ywc, "完成登录页");
        type(form, R.id.et_sy, "进度正常");
        type(form, R.id.et_xxt, "做列表页");
        submit(form);

        RiBaoDetail detail = newest(form);
        assertEquals("第2周", text(detail, R.id.et_rq));
        // The weekly detail labels its second section as the week's summary.
        assertEquals("本周工作总结:", text(detail, R.id.tv2));
        assertEquals("做列表页", text(detail, R.id.et_xxt));
        assertEquals("王辅导员", text(detail, R.id.et_sp));
    }

    @Test
    public void monthlyReportIsListedAndShown() throws Exception {
        RiBaoActivity form = report(3);
        type(form, R.id.et_rq, "2026-12");
        type(form, R.id.et_ywc, "三个模块");
        type(form, R.id.et_sy, "按计划完成");
        type(form, R.id.et_xxt, "上线");
        type(form, R.id.et_bz, "月底评审");
        submit(form);

        RiBaoDetail detail = newest(form);
        assertEquals("2026-12", text(detail, R.id.et_rq));
        // The monthly detail labels its third section as next month's plan.
        assertEquals("下月工作计划:", text(detail, R.id.tv3));
        assertEquals("月底评审", text(detail, R.id.et_bz));
        assertEquals("李老师", text(detail, R.id.et_sp));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void dayStudentApplicationIsListedAndShownWithOpinions() throws Exception {
        ZouduActivity form = open(ZouduActivity.class);
        assertEquals("张三", text(form, R.id.et_xm));
        // The attendance mode is picked from a list dialog, not typed.
        click(form, R.id.et_zdfs);
        pick("半走读");
        type(form, R.id.et_qx, "历下区家中");
        type(form, R.id.et_kssj, "2027-02-20 07:00");
        type(form, R.id.et_jssj, "2027-07-01 20:00");
        type(form, R.id.et_sc, "一学期");
        type(form, R.id.et_jzdh, "13900000001");
        type(form, R.id.et_jzlx, "张父");
        submit(form);
        // Reads the stored "extern" records for the given id from the test server's store. Entry 0
        // is taken as the application just submitted.
        List<Map<String, Object>> mine = TestSupport.server().store.list("extern", "1001");
        // Hands the record id, an approver, an opinion and a status string to verify. After this,
        // the row reads 已审批 and the detail lists the opinion.
        TestSupport.server().store.verify((String) mine.get(0).get("id"), "王辅导员", "同意走读", "1");

        click(form, R.id.header_right);
        ZouDuListActivity list = next(form, ZouDuListActivity.class);
        View row = clickRow(list, 0);
        assertEquals("历下区家中", text(row, R.id.text_content));
        assertEquals("已审批", text(row, R.id.text_adduser));
        ZouDuDetail detail = next(list, ZouDuDetail.class);
        assertEquals("半走读", text(detail, R.id.et_zdfs));
        assertEquals("张三", text(detail, R.id.et_xm));
        assertEquals("一学期", text(detail, R.id.et_sc));
        assertEquals("13900000001", text(detail, R.id.et_jzdh));
        ListView opinions = detail.findViewById(R.id.list_yj);
        assertEquals(1, opinions.getAdapter().getCount());
        assertEquals("同意走读", text(opinions.getAdapter().getView(0, null, opinions), R.id.tv_yijian));
    }

    @Test
    public void reportAndDayStudentFormsStopAtTheFirstMissingField() throws Exception {
        // The daily form is refused first for its date.
        refused(report(1), "请选择日期");
        RiBaoActivity weekly = report(2);
        type(weekly, R.id.et_rq, "第1周");
        // With the week filled, the weekly form is refused next for the completed-work field.
        refused(weekly, "请输入本周完成工作！");
        refused(report(3), "请选择月计划");

        ZouduActivity dayStudent = open(ZouduActivity.class);
        type(dayStudent, R.id.et_qx, "历下区家中");
        // With only the destination filled, the day-student form reports the start time first.
        refused(dayStudent, "请选择开始时间");
    }
}
