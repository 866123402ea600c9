/*
 * Finds each of the leave form's views inside a root view, stores them in QingJiaJdxActivity's
 * fields, and connects taps on six of them to onViewClicked through debouncing listeners. unbind
 * undoes all of this: it nulls the fields and removes every listener. The fields this class keeps
 * exist only so unbind can reach the clickable views after the activity's own references are
 * cleared.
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

public class QingJiaJdxActivity_ViewBinding implements Unbinder {
  private QingJiaJdxActivity target;

  private View headerRightView;

  private View etKssjView;

  private View etJssjView;

  private View etSczpView;

  private View btQdView;

  private View headerBackView;

  /**
   * Uses the window's decor view as the root, so it must be called after the activity has set its
   * content view.
   */
  @UiThread
  public QingJiaJdxActivity_ViewBinding(QingJiaJdxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QingJiaJdxActivity_ViewBinding(final QingJiaJdxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, citing the given description, if the id is absent or the view
    // has a different type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
    // The view is kept here as well as in the activity so that unbind can still remove its
    // listener after the activity field is set to null.
    headerRightView = view;
    // A DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
    // double tap on submit is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // viewTemp is only stored; no listener is attached to it.
    target.viewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'viewTemp'");
    target.etXm = Utils.findRequiredViewAsType(source, R.id.et_xm, "field 'etXm'", EditText.class);
    target.etJtsy = Utils.findRequiredViewAsType(source, R.id.et_jtsy, "field 'etJtsy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_kssj, "field 'etKssj' and method 'onViewClicked'");
    target.etKssj = Utils.castView(view, R.id.et_kssj, "field 'etKssj'", EditText.class);
    etKssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jssj, "field 'etJssj' and method 'onViewClicked'");
    target.etJssj = Utils.castView(view, R.id.et_jssj, "field 'etJssj'", EditText.class);
    etJssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etFzr = Utils.findRequiredViewAsType(source, R.id.et_fzr, "field 'etFzr'", EditText.class);
    target.etFzrdh = Utils.findRequiredViewAsType(source, R.id.et_fzrdh, "field 'etFzrdh'", EditText.class);
    target.etGrdh = Utils.findRequiredViewAsType(source, R.id.et_grdh, "field 'etGrdh'", EditText.class);
    target.etQjqx = Utils.findRequiredViewAsType(source, R.id.et_qjqx, "field 'etQjqx'", EditText.class);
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
    target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    btQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // header_back has no field in the activity; only its click handler is connected, so
    // headerBackView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears target first, so a second call fails with "Bindings already cleared." instead of
   * running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    QingJiaJdxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerRight = null;
    target.viewTemp = null;
    target.etXm = null;
    target.etJtsy = null;
    target.etKssj = null;
    target.etJssj = null;
    target.etFzr = null;
    target.etFzrdh = null;
    target.etGrdh = null;
    target.etQjqx = null;
    target.etSczp = null;
    target.gridview = null;
    target.etSp = null;
    target.btQd = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // listener's captured target.
    headerRightView.setOnClickListener(null);
    headerRightView = null;
    etKssjView.setOnClickListener(null);
    etKssjView = null;
    etJssjView.setOnClickListener(null);
    etJssjView = null;
    etSczpView.setOnClickListener(null);
    etSczpView = null;
    btQdView.setOnClickListener(null);
    btQdView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
