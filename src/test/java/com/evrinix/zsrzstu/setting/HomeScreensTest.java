/*
 * Opens one screen per test after a login and checks what it shows or sends. The feedback screen
 * refuses empty text, then submits, and the test reads the server store to confirm the text
 * arrived. The personal-info, borrowed-book and article screens are checked field by field, with
 * the article body found in the HTML handed to its WebView. The dorm page takes the url extra,
 * appends the logged-in student's id-card number and loads the result in a WebView that is created
 * in code.
 */
package com.evrinix.zsrzstu.setting;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.home.BookListActivity;
import com.evrinix.zsrzstu.activity.home.InfoActivity;
import com.evrinix.zsrzstu.activity.home.WzDetail;
import com.evrinix.zsrzstu.activity.setting.YjActivity;
import com.evrinix.zsrzstu.activity.suguan.SuguanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens 我的 and the home page open: feedback, personal info, books, articles, the dorm pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackIsSent() throws Exception {
        TestSupport.login();
        YjActivity yj = Robolectric.buildActivity(YjActivity.class).setup().get();
        // With empty content the screen only shows a toast; it does not submit or finish.
        yj.findViewById(R.id.bt_qd).performClick();
        assertEquals("请输入意见内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) yj.findViewById(R.id.et_content)).setText("食堂晚餐时间希望延长");
        yj.findViewById(R.id.bt_qd).performClick();
        TestSupport.settle();
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(yj.isFinishing());
        // Reads the user's feedback back from the server store, proving the text went out and not
        // just that the screen closed.
        List<Map<String, Object>> kept = TestSupport.server().store.list("liuyan", "1001");
        assertEquals("食堂晚餐时间希望延长", kept.get(0).get("content"));
    }

    @Test
    public void personalInfoShowsTheStudentsRecord() throws Exception {
        TestSupport.login();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertEquals("张三", text(info, R.id.tv_xm));
        assertEquals("20230101", text(info, R.id.tv_xh));
        assertEquals("370102200501010011", text(info, R.id.tv_cid));
        assertEquals("软件2301", text(info, R.id.tv_bjmc));
    }

    @Test
    public void borrowedBooksAreListed() throws Exception {
        TestSupport.login();
        BookListActivity books = Robolectric.buildActivity(BookListActivity.class).setup().get();
        TestSupport.settle();
        ListView list = books.findViewById(R.id.fragment_list);
        assertEquals(2, list.getAdapter().getCount());
        // Adapter items are maps, and the title field is read straight from the first one.
        assertEquals("Java程序设计（王伟）", ((Map<?, ?>) list.getAdapter().getItem(0)).get("title"));
    }

    @Test
    public void articleIsRead() throws Exception {
        TestSupport.login();
        WzDetail detail = Robolectric.buildActivity(WzDetail.class, new Intent().putExtra("id", "701")).setup().get();
        TestSupport.settle();
        assertEquals("关于2027年寒假放假安排的通知", text(detail, R.id.tv_title));
        assertEquals("发文人：党政办公室", text(detail, R.id.tv_fwr));
        assertEquals("文号：院办发〔2026〕41号", text(detail, R.id.tv_wh));
        WebView body = detail.findViewById(R.id.webview);
        // The body is checked by a substring of the HTML passed to loadDataWithBaseURL, not by
        // rendering.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("1月16日"));
        detail.findViewById(R.id.header_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void dormPageIsAskedForWithTheIdCard() throws Exception {
        TestSupport.login();
        // as the home tile 宿管管理 (main37) starts it
        Intent intent = new Intent().putExtra("tag", "宿管管理")
                .putExtra("url", "http://10.6.20.42/h5/#/pages/permissions/permissions?idCard=");
        SuguanActivity suguan = Robolectric.buildActivity(SuguanActivity.class, intent).setup().get();
        assertEquals("宿管管理", text(suguan, R.id.header_title));
        // The WebView has no id: it is the first child the screen adds to lin.
        WebView page = (WebView) ((LinearLayout) suguan.findViewById(R.id.lin)).getChildAt(0);
        // The expected url is the extra with the same id-card number that the info screen shows
        // appended.
        assertEquals("http://10.6.20.42/h5/#/pages/permissions/permissions?idCard=370102200501010011",
                shadowOf(page).getLastLoadedUrl());
    }
}
