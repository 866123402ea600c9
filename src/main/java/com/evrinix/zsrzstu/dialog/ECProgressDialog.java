/*
 * Builds a dialog in code that cannot be cancelled, made of a horizontal row with a spinning
 * ProgressBar and a label taken from a string resource id.
 */
package com.evrinix.zsrzstu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 转圈的加载框
 */
public class ECProgressDialog extends Dialog {

    public ECProgressDialog(Context context, int resId) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        // resId must name a string resource; an invalid id throws at construction.
        text.setText(resId);
        text.setPadding(30, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        // Back presses do not close it, so the caller must call dismiss.
        setCancelable(false);
    }
}
