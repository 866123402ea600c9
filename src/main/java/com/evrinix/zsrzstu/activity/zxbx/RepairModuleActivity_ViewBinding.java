/*
 * Connects the repair menu's title to a RepairModuleActivity field and sends clicks on the back
 * header and both menu entries to its viewClick method. The constructor looks up each view by id
 * and keeps the three clickable ones here so they can be detached later. unbind, which can run
 * only once, clears the title field and removes all three listeners.
 */
package com.evrinix.zsrzstu.activity.zxbx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class RepairModuleActivity_ViewBinding implements Unbinder {
  private RepairModuleActivity target;

  private View headerBackClickView;

  private View llZxbxClickView;

  private View llGybxClickView;

  @UiThread
  public RepairModuleActivity_ViewBinding(RepairModuleActivity target) {
    // Falls back to the decor view as the search root, so the ids have to be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairModuleActivity_ViewBinding(final RepairModuleActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // The three clickable views are not stored on the activity; they share one handler that tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'viewClick'");
    headerBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxbx, "method 'viewClick'");
    llZxbxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gybx, "method 'viewClick'");
    llGybxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws IllegalStateException here, because target was set to null by the
    // first call.
    RepairModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;

    // The stored click views are detached and released in the order they were bound.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    llZxbxClickView.setOnClickListener(null);
    llZxbxClickView = null;
    llGybxClickView.setOnClickListener(null);
    llGybxClickView = null;
  }
}
