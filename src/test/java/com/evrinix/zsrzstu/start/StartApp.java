/*
 * Starts the test server, builds the login screen and prints its visible text. If a user is given,
 * it fills in the login form and taps the button. It then waits until the screen either finishes
 * or shows a toast. If login started another screen, that screen is built from the same intent and
 * printed too. Otherwise the latest toast is printed.
 */
package com.evrinix.zsrzstu.start;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app, not a test (surefire's default names leave it out): the stand-in server, then
 * LoginActivity, printing what the screen shows; with -Dstart.user and -Dstart.password it logs in
 * and prints the main screen. Run: mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * [-Dstart.user=20230101 -Dstart.password=123456]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * A JUnit test only so that the Robolectric runner supplies an Android environment; it asserts
     * nothing.
     */
    @Test
    public void start() throws Exception {
        // Called before the login screen is built, so the server is up for anything the screen
        // does during setup.
        TestSupport.server();
        final Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        show("登录", login);
        // The empty default means that, without -Dstart.user, only the login screen is printed.
        String user = System.getProperty("start.user", "");
        if (user.isEmpty()) {
            return;
        }
        ((EditText) login.findViewById(R.id.login_username)).setText(user);
        ((EditText) login.findViewById(R.id.login_password)).setText(System.getProperty("start.password", ""));
        // The login answer arrives later, so the click is followed by a wait rather than an
        // immediate check.
        login.findViewById(R.id.login_btn).performClick();
        // Either outcome ends the wait: a finishing login screen means success, and any toast
        // means a refusal or error message.
        TestSupport.await("the answer to login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing() || ShadowToast.getTextOfLatestToast() != null;
            }
        });
        // No started activity means login did not move on, so the latest toast is printed as the
        // reason.
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next == null) {
            System.out.println("提示: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        // The class is taken from the intent's component name, so whichever screen login chose is
        // built. Passing the intent hands its extras to that screen; asSubclass throws if the
        // class is not an Activity.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Lets the main screen's pending work finish before its text is read.
        TestSupport.settle();
        show("主页面", main);
    }

    /**
     * Prints a header such as "==== 主页面 (SimpleName) ====" and then the whole view tree under the
     * window's decor view.
     */
    private static void show(String title, Activity activity) {
        StringBuilder out = new StringBuilder("==== " + title + " (" + activity.getClass().getSimpleName() + ") ====\n");
        print(activity.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    /** The text of every shown view, in layout order; edit fields as [hint: value]. */
    private static void print(View view, StringBuilder out) {
        // Returning before the recursion means that a hidden or gone view drops its whole subtree,
        // not just itself.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and CompoundButton both extend TextView, so they must be tested before the
        // plain TextView branch or they would print as bare text.
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            // Password fields are masked one star per character, so "123456" prints as "******";
            // other fields print their text as typed.
            boolean hidden = edit.getTransformationMethod() instanceof PasswordTransformationMethod;
            out.append("[").append(edit.getHint()).append(": ")
                    .append(hidden ? edit.getText().toString().replaceAll(".", "*") : edit.getText()).append("]\n");
        } else if (view instanceof CompoundButton) {
            // Check boxes and radio buttons print "(*) " when checked and "( ) " when not,
            // followed by their label.
            out.append(((CompoundButton) view).isChecked() ? "(*) " : "( ) ").append(((CompoundButton) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // Children are visited in index order, depth first, which gives the layout order of the
        // printed lines.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
