/*
 * Connects WthdDetail's annotated fields to views in a root view and routes clicks on six views to
 * onViewClicked; unbind() reverses both. The one-argument constructor uses the activity window's
 * decor view as the root. Each clickable view is kept in its own field so unbind() can detach its
 * listener, even for views the activity has no field for.
 */
package com.evrinix.zsrzstu.activity.wthd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.view.NoScrollListView;

public class WthdDetail_ViewBinding implements Unbinder {
  private WthdDetail target;

  /**
   * These hold the clickable views only so their listeners can be removed in unbind().
   */
  private View btQdView;

  private View headerBackView;

  private View bt1View;

  private View bt2View;

  private View bt3View;

  private View bt4View;

  @UiThread
  public WthdDetail_ViewBinding(WthdDetail target) {
    // Searching from the decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WthdDetail_ViewBinding(final WthdDetail target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // the wrong type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
    target.etHdnr = Utils.findRequiredViewAsType(source, R.id.et_hdnr, "field 'etHdnr'", EditText.class);
    target.etKssj = Utils.findRequiredViewAsType(source, R.id.et_kssj, "field 'etKssj'", EditText.class);
    target.etJssj = Utils.findRequiredViewAsType(source, R.id.et_jssj, "field 'etJssj'", EditText.class);
    target.etZdls = Utils.findRequiredViewAsType(source, R.id.et_zdls, "field 'etZdls'", EditText.class);
    target.etHdbm = Utils.findRequiredViewAsType(source, R.id.et_hdbm, "field 'etHdbm'", EditText.class);
    target.etHddd = Utils.findRequiredViewAsType(source, R.id.et_hddd, "field 'etHddd'", EditText.class);
    target.etSczp = Utils.findRequiredViewAsType(source, R.id.et_sczp, "field 'etSczp'", Button.class);
    target.listFile = Utils.findRequiredViewAsType(source, R.id.list_file, "field 'listFile'", NoScrollListView.class);
    target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
    target.listYj = Utils.findRequiredViewAsType(source, R.id.list_yj, "field 'listYj'", NoScrollListView.class);
    // bt_qd is both a field and a click source, so it is fetched untyped once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    btQdView = view;
    // The debouncing listener ignores a further click on any debounced view until a reset it posts
    // to the main thread has run, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin1'", LinearLayout.class);
    // header_back and bt1 to bt4 have no field in the activity, so they are looked up only to
    // attach listeners.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt1, "method 'onViewClicked'");
    bt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "method 'onViewClicked'");
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt3, "method 'onViewClicked'");
    bt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt4, "method 'onViewClicked'");
    bt4View = view;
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
    WthdDetail target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets views dropped by the activity be collected, and any later use of
    // them fails fast.
    target.headerTitle = null;
    target.etMc = null;
    target.etHdnr = null;
    target.etKssj = null;
    target.etJssj = null;
    target.etZdls = null;
    target.etHdbm = null;
    target.etHddd = null;
    target.etSczp = null;
    target.listFile = null;
    target.etSp = null;
    target.listYj = null;
    target.btQd = null;
    target.lin1 = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    btQdView.setOnClickListener(null);
    btQdView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
    bt3View.setOnClickListener(null);
    bt3View = null;
    bt4View.setOnClickListener(null);
    bt4View = null;
  }
}
