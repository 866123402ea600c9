/*
 * Wires SuguanActivity's views from a root view: it fills the header title, lin and text fields
 * and makes a click on the header back view call target.onViewClicked(). unbind() clears those
 * fields and the listener, and may run only once per binding.
 */
package com.evrinix.zsrzstu.activity.suguan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class SuguanActivity_ViewBinding implements Unbinder {
    private SuguanActivity target;

    private View viewHeaderBack;

    @UiThread
    public SuguanActivity_ViewBinding(SuguanActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuguanActivity_ViewBinding(final SuguanActivity target, View source) {
        this.target = target;

        View view;
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
        viewHeaderBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuguanActivity target = this.target;
        // A second unbind() throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;
        target.lin = null;
        target.text = null;

        // The listener is removed before the view reference is dropped, so the view no longer
        // holds a listener that points back at the activity.
        viewHeaderBack.setOnClickListener(null);
        viewHeaderBack = null;
    }
}
