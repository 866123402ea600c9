/*
 * Wires WthdActivity's annotated fields and its click handler to the views under a source view,
 * and later clears them. The constructor looks up each id, casts it to the field's type and stores
 * it on the target. The seven clickable views also get a debouncing listener that forwards to
 * onViewClicked, and they are kept here so unbind can detach them. unbind may run only once: it
 * nulls the target's fields and listeners, and a second call throws.
 */
package com.evrinix.zsrzstu.activity.wthd;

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

public class WthdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already released.
   */
  private WthdActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the target's fields are not
   * enough, because header_back has no field.
   */
  private View headerRightView;
  private View etKssjView;
  private View etJssjView;
  private View etZdlsView;
  private View etSczpView;
  private View btQdView;
  private View headerBackView;

  @UiThread
  public WthdActivity_ViewBinding(WthdActivity target) {
    // Binding straight to the activity uses its window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WthdActivity_ViewBinding(final WthdActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
    headerRightView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call, so a quick double
    // tap on a control reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
    target.etHdnr = Utils.findRequiredViewAsType(source, R.id.et_hdnr, "field 'etHdnr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_kssj, "field 'etKssj' and method 'onViewClicked'");
    target.etKssj = Utils.castView(view, R.id.et_kssj, "field 'etKssj'", EditText.class);
    etKssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jssj, "field 'etJssj' and method 'onViewClicked'");
    target.etJssj = Utils.castView(view, R.id.et_jssj, "field 'etJssj'", EditText.class);
    etJssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_zdls, "field 'etZdls' and method 'onViewClicked'");
    target.etZdls = Utils.castView(view, R.id.et_zdls, "field 'etZdls'", EditText.class);
    etZdlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etHdbm = Utils.findRequiredViewAsType(source, R.id.et_hdbm, "field 'etHdbm'", EditText.class);
    target.etHddd = Utils.findRequiredViewAsType(source, R.id.et_hddd, "field 'etHddd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_sczp, "field 'etSczp' and method 'onViewClicked'");
    target.etSczp = Utils.castView(view, R.id.et_sczp, "field 'etSczp'", Button.class);
    etSczpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.listFile = Utils.findRequiredViewAsType(source, R.id.list_file, "field 'listFile'", NoScrollListView.class);
    target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    btQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // header_back is bound only for its click; the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WthdActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the guard above trips on any repeat call.
    this.target = null;

    target.headerTitle = null;
    target.headerRight = null;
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
    target.btQd = null;

    // Removing the listeners drops the references that the anonymous listener classes hold from
    // the views back to the target.
    headerRightView.setOnClickListener(null);
    headerRightView = null;
    etKssjView.setOnClickListener(null);
    etKssjView = null;
    etJssjView.setOnClickListener(null);
    etJssjView = null;
    etZdlsView.setOnClickListener(null);
    etZdlsView = null;
    etSczpView.setOnClickListener(null);
    etSczpView = null;
    btQdView.setOnClickListener(null);
    btQdView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
