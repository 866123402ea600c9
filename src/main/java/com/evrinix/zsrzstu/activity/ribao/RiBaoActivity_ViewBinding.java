/*
 * Connects RiBaoActivity's fifteen view fields to its layout and routes taps on six views to its
 * single onViewClicked. A view that is both a field and a click target is looked up once and cast
 * to the field's type, and that same instance gets the listener; the rest are plain typed lookups.
 * unbind clears every field, then detaches all six listeners, and throws if already run.
 */
package com.evrinix.zsrzstu.activity.ribao;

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

public class RiBaoActivity_ViewBinding implements Unbinder {
  private RiBaoActivity target;

  private View etSczpClickView;

  private View btQdClickView;

  private View etRqClickView;

  private View etSpClickView;

  private View headerBackClickView;

  private View headerRightClickView;

  @UiThread
  public RiBaoActivity_ViewBinding(RiBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiBaoActivity_ViewBinding(final RiBaoActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an absent header_right id produces
    // an exception message that points at both.
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a TextView, instead of
    // leaving a ClassCastException for later in the activity.
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
    headerRightClickView = view;
    // Every listener forwards the tapped view, so one onViewClicked serves all six targets. The
    // shared debouncing flag drops a second tap on any of them until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // et_rq and et_sp are EditTexts that also get click listeners; onViewClicked receives the
    // EditText itself as its argument.
    view = Utils.findRequiredView(source, R.id.et_rq, "field 'etRq' and method 'onViewClicked'");
    target.etRq = Utils.castView(view, R.id.et_rq, "field 'etRq'", EditText.class);
    etRqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYwc = Utils.findRequiredViewAsType(source, R.id.et_ywc, "field 'etYwc'", EditText.class);
    target.etSy = Utils.findRequiredViewAsType(source, R.id.et_sy, "field 'etSy'", EditText.class);
    target.etXxt = Utils.findRequiredViewAsType(source, R.id.et_xxt, "field 'etXxt'", EditText.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_sp, "field 'etSp' and method 'onViewClicked'");
    target.etSp = Utils.castView(view, R.id.et_sp, "field 'etSp'", EditText.class);
    etSpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_sczp, "field 'etSczp' and method 'onViewClicked'");
    // Despite the et_ prefix in its id and field name, this view must be a Button or castView
    // throws.
    target.etSczp = Utils.castView(view, R.id.et_sczp, "field 'etSczp'", Button.class);
    etSczpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    btQdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRq = Utils.findRequiredViewAsType(source, R.id.tv_rq, "field 'tvRq'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // Must be a NoScrollGridView; a plain GridView at this id fails the typed lookup.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    // header_back has no field, only the listener; its view is kept in headerBackClickView solely
    // for unbind.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackClickView = view;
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
    RiBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerRight = null;
    target.headerTitle = null;
    target.etRq = null;
    target.etYwc = null;
    target.etSy = null;
    target.etXxt = null;
    target.etBz = null;
    target.etSp = null;
    target.etSczp = null;
    target.btQd = null;
    target.tvRq = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.gridview = null;

    // Listeners can still be removed after the target's fields are nulled, because each clicked
    // view is also held in its own field of this binding.
    etSczpClickView.setOnClickListener(null);
    etSczpClickView = null;
    btQdClickView.setOnClickListener(null);
    btQdClickView = null;
    etRqClickView.setOnClickListener(null);
    etRqClickView = null;
    etSpClickView.setOnClickListener(null);
    etSpClickView = null;
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    headerRightClickView.setOnClickListener(null);
    headerRightClickView = null;
  }
}
