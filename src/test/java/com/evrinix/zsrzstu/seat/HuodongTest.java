/*
 * Drives the library activity screens through Robolectric with a login before each test, checking
 * list rows, toasts and the intents the screens start. A category list opens from HdListActivity's
 * name and did extras, and the same row joined twice gives success and then a duplicate refusal.
 * The header's right button starts MyHuoDongActivity, which lists what was joined. The reading
 * screen swaps three fragments in a ViewPager from its tab buttons, and each fragment answers a
 * pull with its own onRefresh. Sign-in taps a row's bt_qd, expects the scanner to start for a
 * result, and feeds back the scanned text.
 */
package com.evrinix.zsrzstu.seat;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.home.CaptureActivity;
import com.evrinix.zsrzstu.activity.huodong.HdList1Activity;
import com.evrinix.zsrzstu.activity.huodong.HdListActivity;
import com.evrinix.zsrzstu.activity.huodong.MyHuoDongActivity;
import com.evrinix.zsrzstu.fragment.huodong.HuodongFragment1;
import com.evrinix.zsrzstu.fragment.huodong.HuodongFragment2;
import com.evrinix.zsrzstu.fragment.huodong.HuodongFragment3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Library activities: lists by category, joining, the three reading tabs, my activities and QR sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HuodongTest {

    /**
     * Prefix of the scanned sign-in text; the trailing id picks the activity, and the toasts below
     * show that 721 matches the joined 读书分享会 while 731 does not.
     */
    private static final String SIGN_IN = "http://portal.school.example/kshpt/backend/json/huodong.json.php?act=huodong_qiandao&id=";

    @Before
    public void login() throws Exception {
        // Every test begins logged in, so the list and join requests run as the test user.
        TestSupport.login();
    }

    @Test
    public void activitiesOfACategoryAreListedAndOneIsJoinedOnce() throws Exception {
        // Category did "2" holds a single activity, which the row count of 1 pins down.
        HdListActivity training = open("信息素养培训", "2");
        assertEquals(1, list(training).getCount());
        assertEquals("文献检索培训", text(row(training, 0), R.id.text_title));

        HdListActivity booking = open("活动预约", "1");
        // The name extra becomes the header title, so the screen shows whatever name its caller
        // passes.
        assertEquals("活动预约", ((TextView) booking.findViewById(R.id.header_title)).getText().toString());
        assertEquals(2, list(booking).getCount());
        View row = row(booking, 0);
        assertEquals("图书馆开放日", text(row, R.id.text_title));
        assertEquals("地点：图书馆大厅", text(row, R.id.text_addr));
        // The first click on bt_join joins; the second click on the same row view must be refused
        // as a duplicate, not joined twice.
        row.findViewById(R.id.bt_join).performClick();
        TestSupport.settle();
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.bt_join).performClick();
        TestSupport.settle();
        assertEquals("报名失败：您已报名该活动", ShadowToast.getTextOfLatestToast());

        // header_right starts the my-activities screen; next() builds it from that started intent.
        booking.findViewById(R.id.header_right).performClick();
        MyHuoDongActivity mine = next(booking);
        // Only the joined booking shows: the training item above was listed but never joined.
        assertEquals(1, list(mine).getCount());
        assertEquals("图书馆开放日", text(row(mine, 0), R.id.text_title));
    }

    @Test
    public void readingActivitiesSwitchTabsAndReloadOnPull() throws Exception {
        HdList1Activity reading = Robolectric.buildActivity(HdList1Activity.class).setup().get();
        TestSupport.settle();
        ViewPager pager = reading.findViewById(R.id.vp_viewpager);
        // Before any tab is tapped, the first fragment is the one attached and showing data.
        assertEquals("读书分享会", text(row(fragment(reading, HuodongFragment1.class).getView(), 0), R.id.text_title));
        reading.findViewById(R.id.bt2).performClick();
        TestSupport.settle();
        assertEquals(1, pager.getCurrentItem());
        // The tapped tab button's text colour is asserted as opaque white ARGB.
        assertEquals(0xFFFFFFFF, ((Button) reading.findViewById(R.id.bt2)).getCurrentTextColor());
        assertEquals("经典导读讲座", text(row(fragment(reading, HuodongFragment2.class).getView(), 0), R.id.text_title));
        reading.findViewById(R.id.bt3).performClick();
        TestSupport.settle();
        assertEquals(2, pager.getCurrentItem());
        Fragment third = fragment(reading, HuodongFragment3.class);
        assertEquals("好书推荐周", text(row(third.getView(), 0), R.id.text_title));

        // pulling calls the fragment's onRefresh, which reloads the list and stops the spinner
        SwipeRefreshLayout pull = third.getView().findViewById(R.id.refeshLayout);
        // Reads SwipeRefreshLayout's private mListener by reflection to prove that the fragment
        // itself is the refresh listener; if the support library renames that field, this line
        // breaks.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(pull, "mListener");
        assertSame(third, listener);
        ListAdapter before = list(third.getView()).getAdapter();
        // The spinner is switched on first, so the check at the end proves onRefresh turned it off
        // again.
        pull.setRefreshing(true);
        listener.onRefresh();
        TestSupport.settle();
        // A reload must install a new adapter object; refreshing the old adapter in place would
        // fail this check.
        assertNotSame(before, list(third.getView()).getAdapter());
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void joinedActivityIsSignedInOnceByItsOwnQrCode() throws Exception {
        // Each test builds its own reading screen and joins the first row of the first tab, so the
        // sign-in list has exactly that activity.
        HdList1Activity reading = Robolectric.buildActivity(HdList1Activity.class).setup().get();
        TestSupport.settle();
        row(fragment(reading, HuodongFragment1.class).getView(), 0).findViewById(R.id.bt_join).performClick();
        TestSupport.settle();
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        reading.findViewById(R.id.header_right).performClick();
        MyHuoDongActivity mine = next(reading);
        assertEquals("读书分享会", text(row(mine, 0), R.id.text_title));

        // Wrong code first (refused), then the right one (accepted), then the right one again
        // (refused as already signed in).
        signIn(mine, SIGN_IN + "731");
        assertEquals("签到失败：不是该活动的签到码", ShadowToast.getTextOfLatestToast());
        signIn(mine, SIGN_IN + "721");
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        signIn(mine, SIGN_IN + "721");
        assertEquals("签到失败：您已签到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedPullStopsTheSpinnerAndSaysSo() throws Exception {
        // The did extra is passed directly instead of coming from a started intent.
        MyHuoDongActivity mine = Robolectric.buildActivity(MyHuoDongActivity.class, new Intent().putExtra("did", "6")).setup().get();
        TestSupport.settle();
        SwipeRefreshLayout pull = mine.findViewById(R.id.refeshLayout);
        pull.setRefreshing(true);
        // The refresh runs inside TestSupport.offline; on the failure path the spinner must still
        // stop and the network-error toast must show.
        TestSupport.offline(mine::onRefresh);
        assertFalse(pull.isRefreshing());
        assertEquals("未知错误！请检查您的网络！", ShadowToast.getTextOfLatestToast());
    }

    /** Taps 签到 on the first row; the scanner (the camera's part) answers with the given text. */
    private static void signIn(MyHuoDongActivity mine, String scanned) throws Exception {
        // Each call inflates row 0 anew and clicks its sign-in button, which must start a scan for
        // a result.
        row(mine, 0).findViewById(R.id.bt_qd).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Request code 1 is what the scan is started with; receiveResult answers the same intent,
        // so the screen sees that code.
        assertEquals(1, scan.requestCode);
        // The reply carries result_type 1 and the scanned text under result_string, as the scan
        // result.
        shadowOf(mine).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", scanned));
        TestSupport.settle();
    }

    /**
     * Builds the category list from the name and did extras and lets its load finish before
     * returning.
     */
    private static HdListActivity open(String name, String did) throws Exception {
        HdListActivity activity = Robolectric.buildActivity(HdListActivity.class,
                new Intent().putExtra("name", name).putExtra("did", did)).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so every call consumes the most
     * recently unread start.
     */
    private static MyHuoDongActivity next(Activity from) throws Exception {
        MyHuoDongActivity activity = Robolectric.buildActivity(MyHuoDongActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * Matches the exact class, so a subclass would not count; a fragment that is not attached
     * throws an AssertionError naming it.
     */
    private static <T extends Fragment> T fragment(HdList1Activity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.fragment_list);
    }

    private static ListView list(View root) {
        return root.findViewById(R.id.fragment_list);
    }

    /**
     * Goes through the decor view so one row helper serves both activities and fragment roots.
     */
    private static View row(Activity activity, int position) {
        return row(activity.getWindow().getDecorView(), position);
    }

    /**
     * getView with a null convertView inflates a fresh row on each call, so two calls give two
     * view objects and clicks act on the adapter's listeners.
     */
    private static View row(View root, int position) {
        ListView listView = list(root);
        return listView.getAdapter().getView(position, null, listView);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
