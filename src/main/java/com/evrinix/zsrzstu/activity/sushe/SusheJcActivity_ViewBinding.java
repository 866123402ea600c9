/*
 * Connects SusheJcActivity's annotated fields to views in its layout and sends clicks on six views
 * to the activity's single onViewClicked(View) handler. The constructor looks up each view by id,
 * casts it to the field's type and keeps a reference to every clickable view. unbind later clears
 * both the activity's fields and those listeners. The binding must be created after the activity's
 * content view is set, because a lookup of a missing view fails at once, and unbind may run only
 * once per instance.
 */
package com.evrinix.zsrzstu.activity.sushe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.view.NoScrollGridView;

public class SusheJcActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields; it is set to null on unbind, which is how a
     * second unbind call is detected.
     */
    private SusheJcActivity target;

    /**
     * Each clickable view is kept here because three of them (header_back, bt_qd, et_sczp) have no
     * field on the activity, so unbind could not otherwise detach their listeners.
     */
    private View headerRightView;
    private View etJcsjView;
    private View etSpView;
    private View headerBackView;
    private View btQdView;
    private View etSczpView;

    @UiThread
    public SusheJcActivity_ViewBinding(SusheJcActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content
        // view can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SusheJcActivity_ViewBinding(final SusheJcActivity target, View source) {
        this.target = target;

        // Reused for each view that gets both a field and a click listener, so one lookup feeds
        // both the cast and the listener registration.
        View view;
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        // findRequiredView throws IllegalStateException naming the described field or method when
        // the id is absent, so a layout change shows up at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
        target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
        headerRightView = view;
        // The debouncing listener drops a click that arrives while another is still pending, so a
        // double tap calls onViewClicked once; the handler tells the views apart by getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_jcsj, "field 'etJcsj' and method 'onViewClicked'");
        target.etJcsj = Utils.castView(view, R.id.et_jcsj, "field 'etJcsj'", EditText.class);
        etJcsjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etWtfk = Utils.findRequiredViewAsType(source, R.id.et_wtfk, "field 'etWtfk'", EditText.class);
        target.etKfmx = Utils.findRequiredViewAsType(source, R.id.et_kfmx, "field 'etKfmx'", EditText.class);
        target.etSzbj = Utils.findRequiredViewAsType(source, R.id.et_szbj, "field 'etSzbj'", EditText.class);
        target.etBzr = Utils.findRequiredViewAsType(source, R.id.et_bzr, "field 'etBzr'", EditText.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.et_sp, "field 'etSp' and method 'onViewClicked'");
        target.etSp = Utils.castView(view, R.id.et_sp, "field 'etSp'", EditText.class);
        etSpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // header_back, bt_qd and et_sczp only get listeners, so they are looked up without a cast
        // because the activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
        headerBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_qd, "method 'onViewClicked'");
        btQdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_sczp, "method 'onViewClicked'");
        etSczpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SusheJcActivity target = this.target;
        // A cleared target means unbind already ran, and failing here stops a second call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headerTitle = null;
        target.headerRight = null;
        target.etMc = null;
        target.etJcsj = null;
        target.etWtfk = null;
        target.etKfmx = null;
        target.etSzbj = null;
        target.etBzr = null;
        target.gridview = null;
        target.etSp = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so these
        // views no longer keep it reachable.
        headerRightView.setOnClickListener(null);
        headerRightView = null;
        etJcsjView.setOnClickListener(null);
        etJcsjView = null;
        etSpView.setOnClickListener(null);
        etSpView = null;
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        btQdView.setOnClickListener(null);
        btQdView = null;
        etSczpView.setOnClickListener(null);
        etSczpView = null;
    }
}
