/*
 * Connects ZouduActivity's annotated fields and click handler to its layout, and is used by
 * ButterKnife.bind(this). The constructor looks up each required view in the source view, throwing
 * if an id is missing. It assigns the view to the activity field and, for the seven clickable ids,
 * installs a listener that forwards to onViewClicked. unbind reverses this: it nulls the activity
 * fields and detaches every listener it set.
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
import com.evrinix.zsrzstu.view.NoScrollGridView;

public class ZouduActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks a binding that has already
   * been released.
   */
  private ZouduActivity target;

  /**
   * References to the clicked views are kept only so unbind can remove their listeners.
   */
  private View headerRightView;
  private View etZdfsView;
  private View etKssjView;
  private View etJssjView;
  private View etSczpView;
  private View btQdView;
  private View headerBackView;

  @UiThread
  public ZouduActivity_ViewBinding(ZouduActivity target) {
    // Binding against the window's decor view lets lookups reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZouduActivity_ViewBinding(final ZouduActivity target, View source) {
    this.target = target;

    View view;
    // The description string is included in the exception message when the id is absent from the
    // layout.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
    headerRightView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap on submit does not post the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etXm = Utils.findRequiredViewAsType(source, R.id.et_xm, "field 'etXm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_zdfs, "field 'etZdfs' and method 'onViewClicked'");
    target.etZdfs = Utils.castView(view, R.id.et_zdfs, "field 'etZdfs'", EditText.class);
    etZdfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etQx = Utils.findRequiredViewAsType(source, R.id.et_qx, "field 'etQx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_kssj, "field 'etKssj' and method 'onViewClicked'");
    target.etKssj = Utils.castView(view, R.id.et_kssj, "field 'etKssj'", EditText.class);
    etKssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jssj, "field 'etJssj' and method 'onViewClicked'");
    target.etJssj = Utils.castView(view, R.id.et_jssj, "field 'etJssj'", EditText.class);
    etJssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSc = Utils.findRequiredViewAsType(source, R.id.et_sc, "field 'etSc'", EditText.class);
    target.etJzdh = Utils.findRequiredViewAsType(source, R.id.et_jzdh, "field 'etJzdh'", EditText.class);
    target.etJzlx = Utils.findRequiredViewAsType(source, R.id.et_jzlx, "field 'etJzlx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_sczp, "field 'etSczp' and method 'onViewClicked'");
    target.etSczp = Utils.castView(view, R.id.et_sczp, "field 'etSczp'", Button.class);
    etSczpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    btQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // header_back has no field in the activity, only a click handler, so just its view is kept for
    // unbind.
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
    ZouduActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerRight = null;
    target.etXm = null;
    target.etZdfs = null;
    target.etQx = null;
    target.etKssj = null;
    target.etJssj = null;
    target.etSc = null;
    target.etJzdh = null;
    target.etJzlx = null;
    target.etSczp = null;
    target.gridview = null;
    target.etSp = null;
    target.btQd = null;

    // Clearing each listener drops the anonymous class's reference to the activity that was
    // captured in the constructor.
    headerRightView.setOnClickListener(null);
    headerRightView = null;
    etZdfsView.setOnClickListener(null);
    etZdfsView = null;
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
