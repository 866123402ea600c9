package com.evrinix.zsrzstu.sthd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Steps on the module's screens that the tests share. */
final class Screens {

    /**
     * A holder of static steps only; it is never instantiated.
     */
    private Screens() {
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(View parent, int id) {
        // The id must exist under the parent and be a TextView, or this throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps a view and waits for the requests it starts. */
    static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // Settling after the tap lets the requests it started finish before the next step reads
        // their results.
        TestSupport.settle();
    }

    /** Picks the entry so named in the list dialog shown last. */
    static void pick(String item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // indexOf compares with String.equals, so only items that are String objects with equal
        // text match; the first such item wins.
        int at = Arrays.asList(shadowOf(dialog).getItems()).indexOf(item);
        assertTrue(item + " offered", at >= 0);
        shadowOf(dialog).clickOnItem(at);
    }

    /** Confirms the date (and time) dialog shown last with what it shows. */
    static void confirmDate() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the upload button and answers the file picker with a real file. */
    static void attach(Activity activity, int button, String name) throws Exception {
        // A real file with fixed, non-empty content is written first, so the path handed back from
        // the picker points at something that can be uploaded.
        File file = new File(MyApplication.DATA_PATH, name);
        // The parent directory may not exist yet on a fresh run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("计划书".getBytes("UTF-8"));
        }
        click(activity, button);
        // The button started the picker for a result; answering with RESULT_OK and a "paths" list
        // hands the file back to the form.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
    }

    /** The position of the list row whose title (text_content) is given. */
    static int row(ListView list, String title) {
        // A null adapter counts as no rows, and the lookup then fails.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (title.equals(text(list.getAdapter().getView(i, null, list), R.id.text_content))) {
                return i;
            }
        }
        fail("no row " + title);
        // Never reached, because fail throws; it is there only so the method compiles.
        return -1;
    }

    /** Taps the list row of this title and returns the screen it starts (null: none). */
    static Intent open(Activity list, String title) {
        ListView rows = list.findViewById(R.id.fragment_list);
        int at = row(rows, title);
        // The tap passes no view, and the position doubles as the row id.
        rows.performItemClick(null, at, at);
        return shadowOf(list).getNextStartedActivity();
    }

    /** The id of the stand-in's record of this kind and title. */
    static String recordId(String kind, String title) {
        // Only records listed under "1001" are searched, and the first title match wins.
        for (Map<String, Object> record : TestSupport.server().store.list(kind, "1001")) {
            if (title.equals(record.get("title"))) {
                return (String) record.get("id");
            }
        }
        throw new AssertionError("no record " + title);
    }
}
