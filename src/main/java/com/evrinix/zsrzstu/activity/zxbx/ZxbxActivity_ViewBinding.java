/*
 * Links ZxbxActivity's fields to the views in its layout and sends clicks from five views to its
 * single onViewClicked method. unbind reverses all of this. The two-argument constructor looks up
 * each id under the given root view and fails if a view is missing or has the wrong type. The
 * views that have click listeners are kept in fields so unbind can detach those listeners later.
 */
package com.evrinix.zsrzstu.activity.zxbx;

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

public class ZxbxActivity_ViewBinding implements Unbinder {
  private ZxbxActivity target;

  private View headerRightClickView;
  private View etBxflClickView;
  private View etSczpClickView;
  private View btQdClickView;
  private View headerBackClickView;

  @UiThread
  public ZxbxActivity_ViewBinding(ZxbxActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // as onCreate does before calling bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZxbxActivity_ViewBinding(final ZxbxActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is absent or the
    // view has a different type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
    headerRightClickView = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession before passing a
    // click to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBt = Utils.findRequiredViewAsType(source, R.id.et_bt, "field 'etBt'", EditText.class);
    target.etNr = Utils.findRequiredViewAsType(source, R.id.et_nr, "field 'etNr'", EditText.class);
    target.etBxdz = Utils.findRequiredViewAsType(source, R.id.et_bxdz, "field 'etBxdz'", EditText.class);
    target.etBxrxm = Utils.findRequiredViewAsType(source, R.id.et_bxrxm, "field 'etBxrxm'", EditText.class);
    target.etBxrdh = Utils.findRequiredViewAsType(source, R.id.et_bxrdh, "field 'etBxrdh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_bxfl, "field 'etBxfl' and method 'onViewClicked'");
    target.etBxfl = Utils.castView(view, R.id.et_bxfl, "field 'etBxfl'", EditText.class);
    etBxflClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_sczp, "field 'etSczp' and method 'onViewClicked'");
    target.etSczp = Utils.castView(view, R.id.et_sczp, "field 'etSczp'", Button.class);
    etSczpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    btQdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // header_back only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackClickView = view;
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
    ZxbxActivity target = this.target;
    // A second call to unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views.
    target.headerTitle = null;
    target.headerRight = null;
    target.etBt = null;
    target.etNr = null;
    target.etBxdz = null;
    target.etBxrxm = null;
    target.etBxrdh = null;
    target.etBxfl = null;
    target.etSczp = null;
    target.gridview = null;
    target.btQd = null;

    // Removing each listener stops the views from keeping a reference back to the activity.
    headerRightClickView.setOnClickListener(null);
    headerRightClickView = null;
    etBxflClickView.setOnClickListener(null);
    etBxflClickView = null;
    etSczpClickView.setOnClickListener(null);
    etSczpClickView = null;
    btQdClickView.setOnClickListener(null);
    btQdClickView = null;
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
  }
}
