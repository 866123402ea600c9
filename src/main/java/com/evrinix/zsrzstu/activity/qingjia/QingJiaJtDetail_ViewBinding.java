/*
 * Connects QingJiaJtDetail's fields to views in its layout and sends clicks on bt_qd and
 * header_back to onViewClicked. The constructor resolves fourteen fields by id and fails if any id
 * is missing or has the wrong type. It keeps the two clickable views so that unbind can detach
 * their listeners. unbind clears the fields and the listeners, and it throws if called again.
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
import com.evrinix.zsrzstu.view.NoScrollListView;

public class QingJiaJtDetail_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private QingJiaJtDetail target;

    /**
     * The two views that have listeners, kept only for unbind.
     */
    private View view2131296325;
    private View view2131296483;

    @UiThread
    public QingJiaJtDetail_ViewBinding(QingJiaJtDetail target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QingJiaJtDetail_ViewBinding(final QingJiaJtDetail target, View source) {
        this.target = target;

        View view;
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        // headerRight and etSczp are bound here without listeners, unlike in QingJiaJtActivity's
        // binding.
        target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", TextView.class);
        target.etJtsy = Utils.findRequiredViewAsType(source, R.id.et_jtsy, "field 'etJtsy'", EditText.class);
        target.etKssj = Utils.findRequiredViewAsType(source, R.id.et_kssj, "field 'etKssj'", EditText.class);
        target.etJssj = Utils.findRequiredViewAsType(source, R.id.et_jssj, "field 'etJssj'", EditText.class);
        target.etFzr = Utils.findRequiredViewAsType(source, R.id.et_fzr, "field 'etFzr'", EditText.class);
        target.etFzrdh = Utils.findRequiredViewAsType(source, R.id.et_fzrdh, "field 'etFzrdh'", EditText.class);
        target.etFzls = Utils.findRequiredViewAsType(source, R.id.et_fzls, "field 'etFzls'", EditText.class);
        target.etRymd = Utils.findRequiredViewAsType(source, R.id.et_rymd, "field 'etRymd'", EditText.class);
        target.etSczp = Utils.findRequiredViewAsType(source, R.id.et_sczp, "field 'etSczp'", Button.class);
        target.listFile = Utils.findRequiredViewAsType(source, R.id.list_file, "field 'listFile'", NoScrollListView.class);
        target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
        // bt_qd needs both a field and a listener, so it is found once as a plain View and then
        // cast.
        view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
        target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
        view2131296325 = view;
        // Debounced so that rapid repeat taps produce one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listYj = Utils.findRequiredViewAsType(source, R.id.list_yj, "field 'listYj'", NoScrollListView.class);
        // header_back is used only for its click, and no field holds it.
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
        QingJiaJtDetail target = this.target;
        // The guard makes repeat calls throw instead of nulling a target that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;
        target.headerRight = null;
        target.etJtsy = null;
        target.etKssj = null;
        target.etJssj = null;
        target.etFzr = null;
        target.etFzrdh = null;
        target.etFzls = null;
        target.etRymd = null;
        target.etSczp = null;
        target.listFile = null;
        target.etSp = null;
        target.btQd = null;
        target.listYj = null;

        // Detaching drops the listeners' captured reference to the activity.
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131296483.setOnClickListener(null);
        view2131296483 = null;
    }
}
