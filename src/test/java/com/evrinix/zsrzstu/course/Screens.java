package com.evrinix.zsrzstu.course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps on the module's screens that the tests share. */
final class Screens {

    private Screens() {
    }

    /** Starts a screen and waits for its requests to be answered. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // setup() takes the screen through create, start and resume. settle() lets its requests
        // answer before anything is asserted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    /** How a row shows the "addtime" of an entry of the stand-in's data (seconds since 1970). */
    static String stamp(String list, int index) {
        // The time is formatted with the app's own Utils, so the expected text follows whatever
        // format the rows use.
        return Utils.formatTimeStamp(TestSupport.data(list, index, "addtime"));
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Opens the screen that from started last, which must be the one named. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // This removes the intent it returns, so each call sees the next start. If nothing was
        // started, started is null and the next line throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return open(screen, started);
    }

    /** The texts of each row of a list, joined by "|". */
    static List<String> rows(Activity activity, int listId) {
        return rows((ListView) activity.findViewById(listId));
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // A list without an adapter gives an empty result.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // One leading and one trailing "|" are stripped: "a|b|" becomes "a|b".
            rows.add(texts(list.getAdapter().getView(i, null, list)).replaceAll("^\\||\\|$", ""));
        }
        return rows;
    }

    private static String texts(View view) {
        // Invisible and gone views, with all their children, add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A TextView gives its whole text; a Button counts as one here.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder joined = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                // Empty children are skipped so no "|" doubles up: "A", "", "B" give "A|B".
                if (!text.isEmpty()) {
                    joined.append(joined.length() == 0 ? "" : "|").append(text);
                }
            }
        }
        return joined.toString();
    }

    /** Taps row i of the list. */
    static void tapRow(Activity activity, int listId, int i) {
        shadowOf((ListView) activity.findViewById(listId)).performItemClick(i);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
