/*
 * Connects StHdDetail's annotated fields and click method to real views. The constructor looks up
 * each id under a root view and assigns it to the target. It attaches click listeners for bt_qd
 * and header_back that both forward to onViewClicked, and keeps those two views. unbind clears the
 * fields, detaches the listeners, and can run only once.
 */
package com.evrinix.zsrzstu.activity.sthd;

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

public class StHdDetail_ViewBinding implements Unbinder {
  private StHdDetail target;

  /**
   * Kept so that unbind can detach the listener.
   */
  private View viewBtQd;

  private View viewHeaderBack;

  @UiThread
  public StHdDetail_ViewBinding(StHdDetail target) {
    // With no root given, the lookup uses the window's decor view, which spans the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StHdDetail_ViewBinding(final StHdDetail target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has the wrong type, and the error text
    // names the field.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
    target.etHddd = Utils.findRequiredViewAsType(source, R.id.et_hddd, "field 'etHddd'", EditText.class);
    target.etHdnr = Utils.findRequiredViewAsType(source, R.id.et_hdnr, "field 'etHdnr'", EditText.class);
    target.etZdls = Utils.findRequiredViewAsType(source, R.id.et_zdls, "field 'etZdls'", EditText.class);
    target.etKssj = Utils.findRequiredViewAsType(source, R.id.et_kssj, "field 'etKssj'", EditText.class);
    target.etHdsc = Utils.findRequiredViewAsType(source, R.id.et_hdsc, "field 'etHdsc'", EditText.class);
    target.etHdyb = Utils.findRequiredViewAsType(source, R.id.et_hdyb, "field 'etHdyb'", EditText.class);
    target.etFqzz = Utils.findRequiredViewAsType(source, R.id.et_fqzz, "field 'etFqzz'", EditText.class);
    target.etJb = Utils.findRequiredViewAsType(source, R.id.et_jb, "field 'etJb'", EditText.class);
    target.etSczp = Utils.findRequiredViewAsType(source, R.id.et_sczp, "field 'etSczp'", Button.class);
    target.listFile = Utils.findRequiredViewAsType(source, R.id.list_file, "field 'listFile'", NoScrollListView.class);
    target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
    target.listYj = Utils.findRequiredViewAsType(source, R.id.list_yj, "field 'listYj'", NoScrollListView.class);
    // bt_qd is both a field and a click source, so the view is found once and then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    viewBtQd = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // header_back is a click source only and has no field.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    viewHeaderBack = view;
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
    StHdDetail target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.etMc = null;
    target.etHddd = null;
    target.etHdnr = null;
    target.etZdls = null;
    target.etKssj = null;
    target.etHdsc = null;
    target.etHdyb = null;
    target.etFqzz = null;
    target.etJb = null;
    target.etSczp = null;
    target.listFile = null;
    target.etSp = null;
    target.listYj = null;
    target.btQd = null;

    // Detaching the listeners stops the views from holding references to a cleared target.
    viewBtQd.setOnClickListener(null);
    viewBtQd = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
