/*
 * Connects the views of QingJiaJtActivity's layout to its fields and sends clicks on six views to
 * its single onViewClicked handler. The constructor looks up each id in the source view and casts
 * the result where a typed field needs it. It keeps each clickable view in a private field so that
 * unbind can later remove its listener. Five of the clickable views also fill a field, while the
 * header back view only gets a listener. unbind is meant to run once, after the constructor: it
 * nulls the activity's fields and detaches every listener, and it throws on any later call.
 */
package com.evrinix.zsrzstu.activity.qingjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.view.NoScrollGridView;

public class QingJiaJtActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs and is null afterwards, which is how a second
     * unbind call is detected.
     */
    private QingJiaJtActivity target;

    /**
     * Each of these six fields keeps one clickable view so that unbind can set its listener to
     * null; they are written only in the constructor.
     */
    private View view2131296484;
    private View view2131296413;
    private View view2131296407;
    private View view2131296438;
    private View view2131296325;
    private View view2131296483;

    @UiThread
    public QingJiaJtActivity_ViewBinding(QingJiaJtActivity target) {
        // Uses the window's decor view as the search root, so an id anywhere in the activity's
        // view tree can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QingJiaJtActivity_ViewBinding(final QingJiaJtActivity target, View source) {
        this.target = target;

        View view;
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        // findRequiredView throws if the id is missing, and this description string names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
        target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
        view2131296484 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled, so a quick double tap calls onViewClicked once. Each listener passes the
        // clicked view so the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewTemp is bound as a plain View, so no cast is needed.
        target.viewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'viewTemp'");
        target.etJtsy = Utils.findRequiredViewAsType(source, R.id.et_jtsy, "field 'etJtsy'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_kssj, "field 'etKssj' and method 'onViewClicked'");
        target.etKssj = Utils.castView(view, R.id.et_kssj, "field 'etKssj'", EditText.class);
        view2131296413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_jssj, "field 'etJssj' and method 'onViewClicked'");
        target.etJssj = Utils.castView(view, R.id.et_jssj, "field 'etJssj'", EditText.class);
        view2131296407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etFzr = Utils.findRequiredViewAsType(source, R.id.et_fzr, "field 'etFzr'", EditText.class);
        target.etFzrdh = Utils.findRequiredViewAsType(source, R.id.et_fzrdh, "field 'etFzrdh'", EditText.class);
        target.etFzls = Utils.findRequiredViewAsType(source, R.id.et_fzls, "field 'etFzls'", EditText.class);
        target.etRymd = Utils.findRequiredViewAsType(source, R.id.et_rymd, "field 'etRymd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_sczp, "field 'etSczp' and method 'onViewClicked'");
        // et_sczp is cast to Button despite its prefix, and castView throws if the layout's view
        // is not a Button.
        target.etSczp = Utils.castView(view, R.id.et_sczp, "field 'etSczp'", Button.class);
        view2131296438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
        target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
        target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
        view2131296325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // header_back has no matching field, so only its listener is attached and the view is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
        view2131296483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QingJiaJtActivity target = this.target;
        // The check comes before the target is cleared, so a second unbind throws instead of
        // working on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the guard above trips on any repeat call.
        this.target = null;

        target.headerTitle = null;
        target.headerRight = null;
        target.viewTemp = null;
        target.etJtsy = null;
        target.etKssj = null;
        target.etJssj = null;
        target.etFzr = null;
        target.etFzrdh = null;
        target.etFzls = null;
        target.etRymd = null;
        target.etSczp = null;
        target.gridview = null;
        target.etSp = null;
        target.btQd = null;

        // Removing the listeners drops the anonymous classes' references to the activity, which
        // they capture through the final target parameter.
        view2131296484.setOnClickListener(null);
        view2131296484 = null;
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
        view2131296407.setOnClickListener(null);
        view2131296407 = null;
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131296483.setOnClickListener(null);
        view2131296483 = null;
    }
}
