/*
 * Makes an activity's status bar transparent with the content drawn beneath it. It can also push a
 * given view down by the status bar's height so that view is not covered.
 */
package com.evrinix.zsrzstu.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * 透明状态栏，内容画到状态栏下面；needOffsetView 不为空时给它留出状态栏的高度
     */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        // The window flags and the colour are applied only on Lollipop and later; on older
        // versions only the padding step below runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (needOffsetView != null) {
            // The height comes from the platform's own dimension resource; if that resource is not
            // found, the id is 0 and the padding grows by 0.
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            // The height is added to the view's current top padding, so calling this twice on the
            // same view offsets it twice.
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + height,
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }
}
