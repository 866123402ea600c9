/*
 * Opens the rewards screen and checks its two tabs. The first tab's fragment lists the reward
 * rows. After the second tab button is tapped, the pager moves to page 1 and the second fragment
 * lists the punishment. Expected rows pair each title with its addtime, formatted through stamp
 * from the test data.
 */
package com.evrinix.zsrzstu.course;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.swpb.ShiWu_Activity;
import com.evrinix.zsrzstu.fragment.swpb.ShiWuFragment1;
import com.evrinix.zsrzstu.fragment.swpb.ShiWuFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.evrinix.zsrzstu.course.Screens.intent;
import static com.evrinix.zsrzstu.course.Screens.open;
import static com.evrinix.zsrzstu.course.Screens.rows;
import static com.evrinix.zsrzstu.course.Screens.stamp;
import static com.evrinix.zsrzstu.course.Screens.text;
import static org.junit.Assert.assertEquals;

/** 奖惩信息: my rewards and my punishments in the two tabs. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /**
     * Matches on the exact fragment class, so a subclass does not count. If no such fragment is
     * attached, it throws an AssertionError that names the tab.
     */
    private static ListView list(ShiWu_Activity screen, Class<? extends Fragment> tab) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == tab) {
                return fragment.getView().findViewById(R.id.fragment_list);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    @Test
    public void rewardsAndPunishmentsInTheirTabs() throws Exception {
        // Logs in inside the test, since this class has no @Before step.
        TestSupport.login();
        ShiWu_Activity screen = open(ShiWu_Activity.class, intent(ShiWu_Activity.class));
        assertEquals("奖惩信息", text(screen, R.id.header_title));
        assertEquals("奖励信息", text(screen, R.id.bt1));
        // Rows are compared in order, each as title|formatted time.
        assertEquals(Arrays.asList("校级三好学生|" + stamp("awards", 0), "国家励志奖学金|" + stamp("awards", 1)),
                rows(list(screen, ShiWuFragment1.class)));

        screen.findViewById(R.id.bt2).performClick();
        TestSupport.settle();
        // Page index 1 is the second tab, so the button switched pages.
        assertEquals(1, ((android.support.v4.view.ViewPager) screen.findViewById(R.id.vp_viewpager)).getCurrentItem());
        assertEquals(Arrays.asList("通报批评（晚归）|" + stamp("punishments", 0)), rows(list(screen, ShiWuFragment2.class)));
    }
}
