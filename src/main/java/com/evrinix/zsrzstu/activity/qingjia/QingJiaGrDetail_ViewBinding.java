/*
 * Connects the views in QingJiaGrDetail's layout to its fields and sends clicks on bt_qd and
 * header_back to its onViewClicked, then undoes all of that in unbind. The one-argument
 * constructor searches from the window's decor view. The two-argument one looks up each id under
 * the given root and fails fast if a view is absent or of the wrong type. Both click listeners are
 * ButterKnife debouncing listeners, and their views are kept so unbind can detach them. unbind
 * clears every bound field and may run only once per binding.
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

public class QingJiaGrDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  private QingJiaGrDetail target;

  /**
   * Kept only so unbind can remove the listener set below.
   */
  private View viewBtQd;

  private View viewHeaderBack;

  @UiThread
  public QingJiaGrDetail_ViewBinding(QingJiaGrDetail target) {
    // The decor view spans the whole window, so this works only after setContentView has inflated
    // the layout holding these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QingJiaGrDetail_ViewBinding(final QingJiaGrDetail target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is not found or the view is not the given type; the
    // quoted text names the field in the message.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.etXm = Utils.findRequiredViewAsType(source, R.id.et_xm, "field 'etXm'", EditText.class);
    target.etQjlb = Utils.findRequiredViewAsType(source, R.id.et_qjlb, "field 'etQjlb'", EditText.class);
    target.etJqqx = Utils.findRequiredViewAsType(source, R.id.et_jqqx, "field 'etJqqx'", EditText.class);
    target.etXxdz = Utils.findRequiredViewAsType(source, R.id.et_xxdz, "field 'etXxdz'", EditText.class);
    target.etKssj = Utils.findRequiredViewAsType(source, R.id.et_kssj, "field 'etKssj'", EditText.class);
    target.etJssj = Utils.findRequiredViewAsType(source, R.id.et_jssj, "field 'etJssj'", EditText.class);
    target.etQjsc = Utils.findRequiredViewAsType(source, R.id.et_qjsc, "field 'etQjsc'", EditText.class);
    target.etJzzx = Utils.findRequiredViewAsType(source, R.id.et_jzzx, "field 'etJzzx'", EditText.class);
    target.etJzlx = Utils.findRequiredViewAsType(source, R.id.et_jzlx, "field 'etJzlx'", EditText.class);
    target.etGrdh = Utils.findRequiredViewAsType(source, R.id.et_grdh, "field 'etGrdh'", EditText.class);
    target.etJzdh = Utils.findRequiredViewAsType(source, R.id.et_jzdh, "field 'etJzdh'", EditText.class);
    target.etQtqk = Utils.findRequiredViewAsType(source, R.id.et_qtqk, "field 'etQtqk'", EditText.class);
    target.etSczp = Utils.findRequiredViewAsType(source, R.id.et_sczp, "field 'etSczp'", Button.class);
    target.listFile = Utils.findRequiredViewAsType(source, R.id.list_file, "field 'listFile'", NoScrollListView.class);
    target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
    // Looked up once and reused both for the field cast and for the click listener.
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    viewBtQd = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listYj = Utils.findRequiredViewAsType(source, R.id.list_yj, "field 'listYj'", NoScrollListView.class);
    // header_back has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    viewHeaderBack = view;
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
    QingJiaGrDetail target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.etXm = null;
    target.etQjlb = null;
    target.etJqqx = null;
    target.etXxdz = null;
    target.etKssj = null;
    target.etJssj = null;
    target.etQjsc = null;
    target.etJzzx = null;
    target.etJzlx = null;
    target.etGrdh = null;
    target.etJzdh = null;
    target.etQtqk = null;
    target.etSczp = null;
    target.listFile = null;
    target.etSp = null;
    target.btQd = null;
    target.listYj = null;

    // Detaching the listeners stops these views from holding the activity through their click
    // handlers after unbinding.
    viewBtQd.setOnClickListener(null);
    viewBtQd = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
