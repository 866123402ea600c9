/*
 * Binds HdbmListActivity's header title, list and refresh layout, and sends taps on header_back
 * and yq_xg to the activity's single onViewClicked, passing the view that was tapped. A missing id
 * makes the constructor throw with the name of the field or method. unbind nulls the three fields,
 * removes both listeners and drops the held views, and may be called only once.
 */
package com.evrinix.zsrzstu.activity.wthd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class HdbmListActivity_ViewBinding implements Unbinder {
  private HdbmListActivity target;

  private View headerBackView;
  private View yqXgView;

  @UiThread
  public HdbmListActivity_ViewBinding(HdbmListActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HdbmListActivity_ViewBinding(final HdbmListActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ListView.class);
    target.refeshLayout = Utils.findRequiredViewAsType(source, R.id.refeshLayout, "field 'refeshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // yq_xg is a click source only; it gets no field, and this reference exists so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.yq_xg, "method 'onViewClicked'");
    yqXgView = view;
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
    HdbmListActivity target = this.target;
    // A repeat call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.fragmentList = null;
    target.refeshLayout = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
    yqXgView.setOnClickListener(null);
    yqXgView = null;
  }
}
