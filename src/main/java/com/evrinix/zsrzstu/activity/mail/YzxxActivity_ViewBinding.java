/*
 * Connects YzxxActivity's header, form fields and submit button to its fields. It sends clicks on
 * the back, right-header and submit views to onViewClicked, which tells them apart by id. A view
 * that is both a field and a click target is looked up once and then cast, so the field and the
 * listener share one view. unbind nulls every field, detaches the three listeners and fails on a
 * second call.
 */
package com.evrinix.zsrzstu.activity.mail;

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

public class YzxxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as released.
   */
  private YzxxActivity target;

  /**
   * Each click view is held only so unbind can remove its listener.
   */
  private View headerBackClickView;

  private View headerRightClickView;

  private View btTjClickView;

  @UiThread
  public YzxxActivity_ViewBinding(YzxxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzxxActivity_ViewBinding(final YzxxActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // The description names both uses, so a missing id reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    // castView throws, naming the field, if the view exists but is not a TextView.
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
    headerRightClickView = view;
    // All three click views call the same handler; the id of p0 selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", EditText.class);
    target.tvLxdz = Utils.findRequiredViewAsType(source, R.id.tv_lxdz, "field 'tvLxdz'", EditText.class);
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", EditText.class);
    target.tvLxzt = Utils.findRequiredViewAsType(source, R.id.tv_lxzt, "field 'tvLxzt'", EditText.class);
    target.tvXjlx = Utils.findRequiredViewAsType(source, R.id.tv_xjlx, "field 'tvXjlx'", EditText.class);
    target.tvNr = Utils.findRequiredViewAsType(source, R.id.tv_nr, "field 'tvNr'", EditText.class);
    target.etKl = Utils.findRequiredViewAsType(source, R.id.et_kl, "field 'etKl'", EditText.class);
    // Submit is looked up once and cast, so target.btTj and the view carrying the listener are the
    // same object.
    view = Utils.findRequiredView(source, R.id.bt_tj, "field 'btTj' and method 'onViewClicked'");
    target.btTj = Utils.castView(view, R.id.bt_tj, "field 'btTj'", Button.class);
    btTjClickView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field, so it gets the lookup only, without a cast.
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
    YzxxActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerRight = null;
    target.tvXm = null;
    target.tvLxdz = null;
    target.tvDh = null;
    target.tvLxzt = null;
    target.tvXjlx = null;
    target.tvNr = null;
    target.etKl = null;
    target.btTj = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    headerRightClickView.setOnClickListener(null);
    headerRightClickView = null;
    btTjClickView.setOnClickListener(null);
    btTjClickView = null;
  }
}
