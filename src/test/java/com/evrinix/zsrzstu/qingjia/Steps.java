/*
 * Holds the helpers shared by the leave, report and day-student tests. open and next start
 * activities under Robolectric and settle pending responses. type and text write and read text
 * views, and pick answers a list dialog. submit and refused press the form's confirm button and
 * check the result. refused compares the test server's served count before and after the click,
 * which proves that no request went out.
 */
package com.evrinix.zsrzstu.qingjia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static com.evrinix.zsrzstu.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps on the leave, report and 走读 screens that the tests share. */
final class Steps {

    private Steps() {
    }

    /** The demo student logged in. */
    static void login() throws Exception {
        TestSupport.login();
        // Creates the app's data directory. mkdirs returns false without failing when the
        // directory already exists.
        new File(MyApplication.DATA_PATH).mkdirs();
    }

    /**
     * setup takes the activity through create, start, resume and visible. The settle call then
     * lets its startup requests be answered.
     */
    static <T extends Activity> T open(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * This overload keeps the given intent, so extras such as "mark" reach the activity.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    /** The screen the last one started, opened with the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Takes the oldest unconsumed intent that from started and fails unless its component is
        // type. The same intent builds the screen, so its extras pass through.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Searches the whole window from the decor view, not only the content view.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Also reads fields from row views that are built outside any activity.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks the entry so named in the list dialog shown last. */
    static void pick(String item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // indexOf compares item texts by equals. A missing item gives -1 and fails the assertion,
        // which names the item.
        int at = Arrays.asList(shadowOf(dialog).getItems()).indexOf(item);
        assertTrue(item + " offered", at >= 0);
        shadowOf(dialog).clickOnItem(at);
    }

    static void submit(Activity form) throws Exception {
        click(form, R.id.bt_qd);
        TestSupport.settle();
        // A successful submit shows this toast, and the form then finishes itself.
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** 提交 on a form that lacks a field: the message, no request, the form stays. */
    static void refused(Activity form, String message) throws Exception {
        // The count taken before the click lets the check below prove that nothing was sent.
        int served = TestSupport.server().served();
        click(form, R.id.bt_qd);
        TestSupport.settle();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(served, TestSupport.server().served());
        assertFalse(form.isFinishing());
    }

    /** The list screen's row at a position, tapped; returns the row. */
    static View clickRow(Activity list, int position) {
        // The row view is built fresh with no recycled view, and that same view is handed to
        // performItemClick. The position doubles as the row id.
        ListView listView = list.findViewById(R.id.fragment_list);
        View row = listView.getAdapter().getView(position, null, listView);
        listView.performItemClick(row, position, position);
        return row;
    }

    static int rows(Activity activity, int listId) {
        ListView listView = activity.findViewById(listId);
        // Returns 0 when the list has no adapter yet.
        return listView.getAdapter() == null ? 0 : listView.getAdapter().getCount();
    }
}
