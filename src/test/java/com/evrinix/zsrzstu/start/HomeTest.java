/*
 * Checks MainActivity's home, news and 我的 pages under Robolectric, starting each test from a
 * logged-in, settled main screen. Tests click real views and read back the intents those clicks
 * start, toasts, dialogs and the server's store. The helper post sends form requests with the
 * session token to set up state, such as seat bookings, unread counts and activity sign-ups, that
 * other screens would create. tile, badges, scan, choose, page and titles locate views or play the
 * scanner's and dialogs' parts, so each test reads as a sequence of user actions.
 */
package com.evrinix.zsrzstu.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.MainActivity;
import com.evrinix.zsrzstu.activity.home.WebWPSActivity;
import com.evrinix.zsrzstu.bean.XyywBean;
import com.evrinix.zsrzstu.fragment.home.NewsFragment;
import com.evrinix.zsrzstu.fragment.home.ThreeFragment;
import com.evrinix.zsrzstu.fragment.home.ThreeFragment1;
import com.evrinix.zsrzstu.fragment.home.TwoFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 to 7 of the start: the home grid, headlines and news, the seat QR code, the dorm system, 我的 and its user guide. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Each tile's label and the screen it opens (with its "tag", "name" or "mark" where it passes one). */
    private static final String[] TILES = {
            "我的课表 course.KeChengBiaoListActivity", "我的成绩 course.ChengJiListActivity",
            "我的签到 course.CourseListActivity", "我的作业 course.CourseListActivity",
            "我的提问 course.CourseListActivity", "教学空间 home.WebActivity", "课程讨论区 course.CourseListActivity",
            "人脸采集 UploadPhotosActivity", "宿管系统 home.WebViewActivity",
            "我的假期 qingjia.QjManagerActivity", "走读备案 zoudu.ZouduActivity", "顶岗日报 ribao.RiBaoActivity 1",
            "周报月报 ribao.RiBaoActivity 2", "实习实训 ribao.RiBaoActivity 3", "宿舍卫生抽查 sushe.SusheJcActivity",
            "宿舍分值查看 sushe.SusheByActivity", "教室卫生抽查 sushe.JsJcActivity", "我要投活动 wthd.WthdListActivity",
            "人队审核 wthd.HdbmListActivity", "申请转团 sthd.StListActivity", "社团活动报名 sthd.StHdListActivity",
            "我的借阅 home.BookListActivity", "失物招领 swpb.ShiWu_Activity", "报修 zxbx.RepairModuleActivity",
            "书记信箱 mail.YzxxActivity", "院长信箱 mail.YzxxActivity", "三维校园 home.WebActivity",
            "毕肄业查询 zylt.BghListActivity", "心理问卷 setting.YjActivity",
            "活动预约 huodong.HdListActivity", "信息素养培训 huodong.HdListActivity", "阅读培养活动 huodong.HdList1Activity",
            "场所预约 seat.RoomListActivity", "座位 seat.RoomSeatJdActivity", "宿管管理 suguan.SuguanActivity"};

    /**
     * Kept as a field so a test can pause and resume the same MainActivity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        TestSupport.login();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        TestSupport.settle();
    }

    @Test
    public void everyTileOpensItsOwnScreenAndTheActivityTilesShowTheUnreadCounts() throws Exception {
        List<String> opened = new ArrayList<>();
        // Grids are walked from 1 to 4 and tiles in child order, so TILES must list them in
        // exactly that order. Only tiles the RecyclerView has laid out count as children here.
        for (int grid : new int[]{R.id.home_recycle1, R.id.home_recycle2, R.id.home_recycle3, R.id.home_recycle4}) {
            RecyclerView recycler = main.findViewById(grid);
            for (int i = 0; i < recycler.getChildCount(); i++) {
                View tile = recycler.getChildAt(i);
                String label = ((TextView) tile.findViewById(R.id.home_text)).getText().toString();
                tile.findViewById(R.id.home_frame).performClick();
                TestSupport.settle();
                Intent next = shadowOf(main).getNextStartedActivity();
                // Only the common package prefix is stripped, so a subpackage stays in the name,
                // for example "home.WebActivity", as TILES spells it.
                String screen = next.getComponent().getClassName().replace("com.evrinix.zsrzstu.activity.", "");
                int mark = next.getIntExtra("mark", 0);
                // For example, a tile passing mark 2 is recorded as "周报月报 ribao.RiBaoActivity 2".
                // A missing mark or a mark of 0 adds nothing.
                opened.add(label + " " + screen + (mark > 0 ? " " + mark : ""));
                // A tag extra is preferred over name. A screen passing neither is accepted, but
                // one that passes either must pass the tile's own label.
                String named = next.hasExtra("tag") ? next.getStringExtra("tag") : next.getStringExtra("name");
                assertTrue(label + " opens " + named, named == null || named.equals(label));
            }
        }
        assertEquals(Arrays.asList(TILES), opened);

        // The unread counts are fetched directly, so the expected badges follow whatever data the
        // server currently holds.
        JSONObject counts = post("msg_count_new_stu", "uid", "1001").getJSONObject("data");
        // The first three tiles of the third grid show pt_hd, xxsy_hd and ydpx_hd in that order,
        // and the last two never show a badge.
        assertEquals(Arrays.asList(badge(counts.getInt("pt_hd")), badge(counts.getInt("xxsy_hd")), badge(counts.getInt("ydpx_hd")), "", ""), badges());
        joinOneMore("1");
        // After the pause and resume, the first badge must show one less. For example, pt_hd 3
        // changes "3" to "2", and pt_hd 1 hides the badge.
        controller.pause().resume();
        TestSupport.settle();
        assertEquals(badge(counts.getInt("pt_hd") - 1), badges().get(0));
    }

    @Test
    public void headlinesAndBannerLoadAndTheNewsTabsShowTheirLists() throws Exception {
        ListView headlines = main.findViewById(R.id.listview);
        assertEquals(Arrays.asList("关于2027年寒假放假安排的通知", "我院学子在省职业院校技能大赛中获一等奖"), titles(headlines));
        // Position 1 opens the second headline, whose id extra must be "702".
        headlines.performItemClick(headlines.getChildAt(1), 1, 1);
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals("com.evrinix.zsrzstu.activity.home.WzDetail", article.getComponent().getClassName());
        assertEquals("702", article.getStringExtra("id"));
        // The banner view's first child is its ViewPager, which must hold two pages.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());

        main.findViewById(R.id.tab_news).performClick();
        TestSupport.settle();
        // The news tab's fragment is expected at index 1 of the manager's fragment list.
        NewsFragment news = (NewsFragment) main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(news.isVisible());
        // bt3 must move the pager to item 2, the third page.
        news.getView().findViewById(R.id.bt3).performClick();
        TestSupport.settle();
        assertEquals(2, ((ViewPager) news.getView().findViewById(R.id.vp_viewpager)).getCurrentItem());
        assertEquals(Arrays.asList("关于2027年寒假放假安排的通知"), titles(page(news, TwoFragment.class)));
        assertEquals(Arrays.asList("我院学子在省职业院校技能大赛中获一等奖"), titles(page(news, ThreeFragment.class)));
        ListView dynamics = page(news, ThreeFragment1.class);
        assertEquals(Arrays.asList("信息工程学院召开期末教学工作会议"), titles(dynamics));
        dynamics.performItemClick(dynamics.getChildAt(0), 0, 0);
        assertEquals("703", shadowOf(main).getNextStartedActivity().getStringExtra("id"));

        // the page's view made anew, as on a return from the back stack, keeps its three tabs' pages
        main.getSupportFragmentManager().beginTransaction().detach(news).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(news).commitNow();
        assertEquals(3, ((ViewPager) news.getView().findViewById(R.id.vp_viewpager)).getAdapter().getCount());
    }

    @Test
    public void aSeatQrCodeTakesALeaveThenSignsOutAndOtherTextOpensInWebActivity() throws Exception {
        // The booking runs from 10 minutes (600000 ms) before now to an hour (3600000 ms) after,
        // so scans made now fall inside it. Times are formatted to the minute.
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        long now = System.currentTimeMillis();
        String booking = post("zuowei_yuyue", "user_id", "1001", "room_id", "21", "seat_id", "2101",
                "starttime", minute.format(new Date(now - 600000)), "endtime", minute.format(new Date(now + 3600000))).getString("data");
        String seatCode = "http://portal.school.example/kshpt/backend/json/zuowei.json.php?act=zuowei_saoma&seat_id=2101";

        scan(seatCode);
        // Item 0 of 暂离或签退 must set the booking's state to "21", and item 3 later sets it to "3".
        choose(0);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals("21", TestSupport.server().store.get(booking).get("state"));
        scan(seatCode);
        choose(3);
        assertEquals("3", TestSupport.server().store.get(booking).get("state"));
        // Once item 3 has been chosen, a third scan of the same seat must be refused with a
        // dialog.
        scan(seatCode);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您现在没有预约这个座位", shadowOf(refused).getMessage().toString());

        // Text that is not a seat code must open WebActivity, passing the raw text as url.
        scan("WIFI:S:library;P:12345678;;");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("com.evrinix.zsrzstu.activity.home.WebActivity", web.getComponent().getClassName());
        assertEquals("WIFI:S:library;P:12345678;;", web.getStringExtra("url"));

        int served = TestSupport.server().served();
        // A seat code from another host must send no request, and the scan falls through to
        // WebActivity.
        scan("http://elsewhere.example/kshpt/backend/json/zuowei.json.php?act=zuowei_saoma&seat_id=2101");
        assertEquals("another host's code is sent nothing", served, TestSupport.server().served());
        assertEquals("com.evrinix.zsrzstu.activity.home.WebActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dormSystemOpensThePageForTheIdCardAndTeachingSpaceItsLink() throws Exception {
        tile("宿管系统").performClick();
        TestSupport.settle();
        Intent dorm = shadowOf(main).getNextStartedActivity();
        assertEquals("宿管系统", dorm.getStringExtra("tag"));
        assertEquals("http://dorm.example/h5/#/pages/index/index?idCard=370102200501010011", dorm.getStringExtra("url"));
        tile("教学空间").performClick();
        TestSupport.settle();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").startsWith("http://mooc.campus.example/sso/login?user=20230101&"));

        // commit() writes cid synchronously. With a number the lookup rejects, the tile must only
        // toast and start nothing.
        main.getSharedPreferences("info", Context.MODE_PRIVATE).edit().putString("cid", "370102200501019999").commit();
        tile("宿管系统").performClick();
        TestSupport.settle();
        assertEquals("身份证号不存在，请联系宿管中心", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void mePageShowsNameAndDepartmentAndOpensItsScreens() throws Exception {
        main.findViewById(R.id.tab_me).performClick();
        TestSupport.settle();
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("信息工程学院", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        List<String> opened = new ArrayList<>();
        // Each row's screen is recorded as its simple class name, followed by its tag when it
        // passes one.
        for (int row : new int[]{R.id.Re_info, R.id.Re_sz, R.id.Re_gy, R.id.Re_yj, R.id.Re_dc}) {
            main.findViewById(row).performClick();
            TestSupport.settle();
            Intent next = shadowOf(main).getNextStartedActivity();
            // The regex removes everything up to the last dot, leaving the simple class name.
            opened.add(next.getComponent().getShortClassName().replaceAll(".*\\.", "")
                    + (next.hasExtra("tag") ? " " + next.getStringExtra("tag") : ""));
        }
        assertEquals(Arrays.asList("InfoActivity", "SettingActivity", "About_Activity", "YjActivity", "WebWPSActivity 使用指南.doc"), opened);
    }

    @Test
    public void userGuideIsDownloadedAndOpened() throws Exception {
        main.findViewById(R.id.tab_me).performClick();
        TestSupport.settle();
        main.findViewById(R.id.Re_dc).performClick();
        // The started intent is handed to a real WebWPSActivity so that its download actually
        // runs.
        WebWPSActivity guide = Robolectric.buildActivity(WebWPSActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        File saved = new File(MyApplication.BASE_PATH, "使用指南.doc");
        assertEquals("已下载到" + saved.getPath(), ((TextView) guide.findViewById(R.id.text)).getText().toString());
        // The saved file must match, byte for byte, the server's readme-stu.doc.
        assertArrayEquals(TestSupport.server().data.file("readme-stu.doc"), Files.readAllBytes(saved.toPath()));
        Intent view = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/msword", view.getType());
    }

    private View tile(String label) {
        // Searches all four grids and returns the clickable frame of the first tile whose label
        // matches. It fails if no laid-out tile has that label.
        for (int grid : new int[]{R.id.home_recycle1, R.id.home_recycle2, R.id.home_recycle3, R.id.home_recycle4}) {
            RecyclerView recycler = main.findViewById(grid);
            for (int i = 0; i < recycler.getChildCount(); i++) {
                if (((TextView) recycler.getChildAt(i).findViewById(R.id.home_text)).getText().toString().equals(label)) {
                    return recycler.getChildAt(i).findViewById(R.id.home_frame);
                }
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /** The badges of the third grid, "" where hidden. */
    private List<String> badges() {
        RecyclerView recycler = main.findViewById(R.id.home_recycle3);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView badge = recycler.getChildAt(i).findViewById(R.id.home_unread);
            shown.add(badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "");
        }
        return shown;
    }

    /** What a badge shows for a count: the number, or nothing (hidden) for 0. */
    private static String badge(int count) {
        // For example, badge(5) is "5", while 0 or a negative count gives "".
        return count > 0 ? String.valueOf(count) : "";
    }

    /** The home page's scan: imgadd starts the scanner, whose result comes back with the scanned text. */
    private void scan(String text) throws Exception {
        main.findViewById(R.id.imgadd).performClick();
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.evrinix.zsrzstu.activity.home.CaptureActivity", scanner.intent.getComponent().getClassName());
        // The result carries the scanner library's success type and the text. settle lets the
        // screen finish reacting before the caller makes its checks.
        Intent result = new Intent().putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS).putExtra(CodeUtils.RESULT_STRING, text);
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, result);
        TestSupport.settle();
    }

    private void choose(int item) throws Exception {
        // Fails unless the latest dialog is the 暂离或签退 list. Selecting an index and pressing
        // POSITIVE submits that choice.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("暂离或签退", dialog.getTitleView().getText().toString());
        dialog.setSelectedIndex(item);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.settle();
    }

    private static ListView page(NewsFragment news, Class<? extends Fragment> kind) {
        for (Fragment page : news.getChildFragmentManager().getFragments()) {
            // Classes are compared exactly, so a subclass of kind does not match.
            if (page.getClass() == kind) {
                return (ListView) page.getView().findViewById(R.id.listview);
            }
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item is cast to XyywBean.DataBean, so only lists holding those beans may be
            // passed here.
            titles.add(((XyywBean.DataBean) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /** Signs the student up for an activity of the category not joined yet (as its list screen does). */
    private static void joinOneMore(String typeId) throws Exception {
        // Tries the activities in list order and stops at the first huodong_canjia reply with
        // error 0. If every attempt returns another error, the test fails.
        JSONArray activities = post("huodong_list", "uid", "1001", "type_id", typeId, "isstu", "1").getJSONArray("data");
        for (int i = 0; i < activities.length(); i++) {
            String id = activities.getJSONObject(i).getString("id");
            if (post("huodong_canjia", "activity_id", id, "user_id", "1001", "isstu", "1").getInt("error") == 0) {
                return;
            }
        }
        throw new AssertionError("every activity of " + typeId + " is joined");
    }

    /** A request to the stand-in as the app would send it (setting up what other screens do). */
    private static JSONObject post(String act, String... fields) throws Exception {
        // The token is added first, then fields are read as name-value pairs. fields must
        // therefore have an even length; an odd length throws ArrayIndexOutOfBoundsException at
        // the last name.
        FormBody.Builder form = new FormBody.Builder().add("token", MyApplication.getToken());
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url("http://campus.example/app.php?act=" + act).post(form.build()).build();
        // try-with-resources closes the response after the body is read. A body that is not a JSON
        // object throws JSONException.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
