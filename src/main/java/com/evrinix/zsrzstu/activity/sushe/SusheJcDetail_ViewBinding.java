/*
 * Binds SusheJcDetail's annotated fields to views by id and attaches click listeners only to bt_qd
 * and header_back, the two ids in the activity's @OnClick list. The constructor resolves every
 * view up front and fails at once if an id is missing or has another type. It keeps the two
 * clickable views so that unbind can detach them. unbind clears the activity's fields and those
 * listeners, and it may be called only once.
 */
package com.evrinix.zsrzstu.activity.sushe;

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
import com.evrinix.zsrzstu.view.NoScrollListView;

public class SusheJcDetail_ViewBinding implements Unbinder {
    private SusheJcDetail target;

    private View btQdView;
    private View headerBackView;

    @UiThread
    public SusheJcDetail_ViewBinding(SusheJcDetail target) {
        // Searches from the window's decor view, so this works only after setContentView has put
        // the layout in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SusheJcDetail_ViewBinding(final SusheJcDetail target, View source) {
        this.target = target;

        View view;
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
        target.etJcsj = Utils.findRequiredViewAsType(source, R.id.et_jcsj, "field 'etJcsj'", EditText.class);
        target.etWtfk = Utils.findRequiredViewAsType(source, R.id.et_wtfk, "field 'etWtfk'", EditText.class);
        target.etKfmx = Utils.findRequiredViewAsType(source, R.id.et_kfmx, "field 'etKfmx'", EditText.class);
        target.etSzbj = Utils.findRequiredViewAsType(source, R.id.et_szbj, "field 'etSzbj'", EditText.class);
        target.etBzr = Utils.findRequiredViewAsType(source, R.id.et_bzr, "field 'etBzr'", EditText.class);
        // et_sczp is bound as a Button with no listener here, whereas SusheJcActivity's binding
        // gives the same id a click handler.
        target.etSczp = Utils.findRequiredViewAsType(source, R.id.et_sczp, "field 'etSczp'", Button.class);
        target.listFile = Utils.findRequiredViewAsType(source, R.id.list_file, "field 'listFile'", NoScrollListView.class);
        target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
        // The single lookup serves both the btQd field and its listener, which forwards to
        // onViewClicked through a debouncing wrapper.
        view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
        target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
        btQdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // header_back has no field on the activity, so only this binding keeps a reference to it
        // for unbind.
        view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
        headerBackView = view;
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
        SusheJcDetail target = this.target;
        // A null target shows that unbind already ran, and the exception rules out a second call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headerTitle = null;
        target.etMc = null;
        target.etJcsj = null;
        target.etWtfk = null;
        target.etKfmx = null;
        target.etSzbj = null;
        target.etBzr = null;
        target.etSczp = null;
        target.listFile = null;
        target.etSp = null;
        target.btQd = null;

        // Detaching the listeners removes the anonymous classes that capture the activity.
        btQdView.setOnClickListener(null);
        btQdView = null;
        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
