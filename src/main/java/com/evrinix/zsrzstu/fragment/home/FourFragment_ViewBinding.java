/*
 * Binds a FourFragment to its inflated view. The constructor looks up four TextViews by id and
 * stores them in the fragment's fields, then attaches debounced click listeners to six views, each
 * forwarding to the fragment's onViewClicked. unbind reverses this by nulling the fields and
 * detaching every listener, and it may run only once because it clears target first. Until unbind
 * runs, the listeners keep the fragment reachable from its views.
 */
package com.evrinix.zsrzstu.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class FourFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here marks the binding as spent.
   */
  private FourFragment target;

  /**
   * The click views are kept only so unbind can remove their listeners; the fragment has no fields
   * for them.
   */
  private View settingExitClickView;

  private View reInfoClickView;

  private View reSzClickView;

  private View reGyClickView;

  private View reYjClickView;

  private View reDcClickView;

  @UiThread
  public FourFragment_ViewBinding(final FourFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or of the wrong
    // type, and the quoted string names the field in that message.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'headerBack'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_exit, "method 'onViewClicked'");
    settingExitClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the post that re-enables them, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so a single handler can serve all six views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Re_info, "method 'onViewClicked'");
    reInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Re_sz, "method 'onViewClicked'");
    reSzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Re_gy, "method 'onViewClicked'");
    reGyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Re_yj, "method 'onViewClicked'");
    reYjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Re_dc, "method 'onViewClicked'");
    reDcClickView = view;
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
    FourFragment target = this.target;
    // Calling unbind a second time throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerBack = null;
    target.tvName = null;
    target.tvPhone = null;

    // Detaching each listener drops its captured reference to the fragment, so the views no longer
    // hold it.
    settingExitClickView.setOnClickListener(null);
    settingExitClickView = null;
    reInfoClickView.setOnClickListener(null);
    reInfoClickView = null;
    reSzClickView.setOnClickListener(null);
    reSzClickView = null;
    reGyClickView.setOnClickListener(null);
    reGyClickView = null;
    reYjClickView.setOnClickListener(null);
    reYjClickView = null;
    reDcClickView.setOnClickListener(null);
    reDcClickView = null;
  }
}
