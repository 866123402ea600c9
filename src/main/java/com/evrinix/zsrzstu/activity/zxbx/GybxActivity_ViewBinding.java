/*
 * Binds GybxActivity's annotated view fields and routes clicks on five views to its onViewClicked,
 * then undoes both in unbind. The constructor looks each view up by id in the given root. A lookup
 * fails with the quoted field description if the view is missing or of the wrong type. Clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity's fields are cleared.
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

public class GybxActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. It then marks the binding as already released.
   */
  private GybxActivity target;

  /**
   * These references exist only so unbind can remove the click listeners.
   */
  private View headerRightView;
  private View etSczpView;
  private View btQdView;
  private View etSzyqView;
  private View headerBackView;

  @UiThread
  public GybxActivity_ViewBinding(GybxActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GybxActivity_ViewBinding(final GybxActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // Looked up once and cast separately because this view is both a field and a click source. The
    // description string names both uses.
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
    headerRightView = view;
    // The debouncing listener filters out rapid repeated clicks, so one tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etDormitory = Utils.findRequiredViewAsType(source, R.id.et_dormitory, "field 'etDormitory'", EditText.class);
    target.etNr = Utils.findRequiredViewAsType(source, R.id.et_nr, "field 'etNr'", EditText.class);
    target.etBxdz = Utils.findRequiredViewAsType(source, R.id.et_bxdz, "field 'etBxdz'", EditText.class);
    target.etBxrxm = Utils.findRequiredViewAsType(source, R.id.et_bxrxm, "field 'etBxrxm'", EditText.class);
    target.etBxrdh = Utils.findRequiredViewAsType(source, R.id.et_bxrdh, "field 'etBxrdh'", EditText.class);
    target.etBxfl = Utils.findRequiredViewAsType(source, R.id.et_bxfl, "field 'etBxfl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_sczp, "field 'etSczp' and method 'onViewClicked'");
    target.etSczp = Utils.castView(view, R.id.et_sczp, "field 'etSczp'", Button.class);
    etSczpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    btQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_szyq, "field 'etSzyq' and method 'onViewClicked'");
    target.etSzyq = Utils.castView(view, R.id.et_szyq, "field 'etSzyq'", EditText.class);
    etSzyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // header_back has no field in the activity; only its click is bound.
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
    GybxActivity target = this.target;
    // Calling unbind a second time throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerRight = null;
    target.etDormitory = null;
    target.etNr = null;
    target.etBxdz = null;
    target.etBxrxm = null;
    target.etBxrdh = null;
    target.etBxfl = null;
    target.etSczp = null;
    target.gridview = null;
    target.btQd = null;
    target.etSzyq = null;

    // Removing the listeners stops the views from keeping a reference to the unbound activity
    // through the anonymous click handlers.
    headerRightView.setOnClickListener(null);
    headerRightView = null;
    etSczpView.setOnClickListener(null);
    etSczpView = null;
    btQdView.setOnClickListener(null);
    btQdView = null;
    etSzyqView.setOnClickListener(null);
    etSzyqView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
