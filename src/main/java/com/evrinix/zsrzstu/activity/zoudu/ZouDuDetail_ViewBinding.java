/*
 * Connects ZouDuDetail's fields and its onViewClicked handler to views in the screen. The
 * constructor finds each view by id and assigns it, then installs click listeners on bt_qd and the
 * back button that forward to onViewClicked. unbind reverses every assignment and removes both
 * listeners. The two clickable views are kept in fields so that unbind can still reach them.
 */
package com.evrinix.zsrzstu.activity.zoudu;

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

public class ZouDuDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on that to refuse a second call.
   */
  private ZouDuDetail target;

  private View btQdClickView;

  private View headerBackView;

  @UiThread
  public ZouDuDetail_ViewBinding(ZouDuDetail target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set, as ZouDuDetail does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZouDuDetail_ViewBinding(final ZouDuDetail target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the message names
    // the field.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.etXm = Utils.findRequiredViewAsType(source, R.id.et_xm, "field 'etXm'", EditText.class);
    target.etZdfs = Utils.findRequiredViewAsType(source, R.id.et_zdfs, "field 'etZdfs'", EditText.class);
    target.etQx = Utils.findRequiredViewAsType(source, R.id.et_qx, "field 'etQx'", EditText.class);
    target.etKssj = Utils.findRequiredViewAsType(source, R.id.et_kssj, "field 'etKssj'", EditText.class);
    target.etJssj = Utils.findRequiredViewAsType(source, R.id.et_jssj, "field 'etJssj'", EditText.class);
    target.etSc = Utils.findRequiredViewAsType(source, R.id.et_sc, "field 'etSc'", EditText.class);
    target.etJzdh = Utils.findRequiredViewAsType(source, R.id.et_jzdh, "field 'etJzdh'", EditText.class);
    target.etJzlx = Utils.findRequiredViewAsType(source, R.id.et_jzlx, "field 'etJzlx'", EditText.class);
    target.etSczp = Utils.findRequiredViewAsType(source, R.id.et_sczp, "field 'etSczp'", Button.class);
    target.listFile = Utils.findRequiredViewAsType(source, R.id.list_file, "field 'listFile'", NoScrollListView.class);
    target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
    target.listYj = Utils.findRequiredViewAsType(source, R.id.list_yj, "field 'listYj'", NoScrollListView.class);
    View view;
    // bt_qd is both a field and a click source, so it is first found untyped for the listener and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    btQdClickView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back button has no field in the activity; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZouDuDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.etXm = null;
    target.etZdfs = null;
    target.etQx = null;
    target.etKssj = null;
    target.etJssj = null;
    target.etSc = null;
    target.etJzdh = null;
    target.etJzlx = null;
    target.etSczp = null;
    target.listFile = null;
    target.etSp = null;
    target.listYj = null;
    target.btQd = null;

    // The listeners are removed so that the views no longer call into the activity after its
    // fields are cleared.
    btQdClickView.setOnClickListener(null);
    btQdClickView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
