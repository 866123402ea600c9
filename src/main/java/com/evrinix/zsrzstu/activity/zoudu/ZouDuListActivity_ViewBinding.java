/*
 * Looks up the list screen's header title, list, refresh layout and back button by id under a root
 * view, stores the first three in the ZouDuListActivity's fields, and routes taps on the title and
 * the back button to its onViewClicked. A missing view or a view of the wrong type throws while
 * the constructor runs. unbind reverses this once: it nulls the activity's fields, detaches both
 * listeners and drops the stored views.
 */
package com.evrinix.zsrzstu.activity.zoudu;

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

public class ZouDuListActivity_ViewBinding implements Unbinder {
  private ZouDuListActivity target;

  /**
   * Kept only so unbind can remove the listener from the title, which is both a bound field and a
   * click source here.
   */
  private View headerTitleClickView;

  private View headerBackClickView;

  @UiThread
  public ZouDuListActivity_ViewBinding(ZouDuListActivity target) {
    // With no root given, views are searched under the activity's window decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZouDuListActivity_ViewBinding(final ZouDuListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception message when no view carries this id.
    view = Utils.findRequiredView(source, R.id.header_title, "field 'headerTitle' and method 'onViewClicked'");
    target.headerTitle = Utils.castView(view, R.id.header_title, "field 'headerTitle'", TextView.class);
    headerTitleClickView = view;
    // Debouncing drops a repeat tap that arrives before the first has been handled, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ListView.class);
    target.refeshLayout = Utils.findRequiredViewAsType(source, R.id.refeshLayout, "field 'refeshLayout'", SwipeRefreshLayout.class);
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
    ZouDuListActivity target = this.target;
    // target is nulled right below, so a second unbind lands here and throws instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.fragmentList = null;
    target.refeshLayout = null;

    headerTitleClickView.setOnClickListener(null);
    headerTitleClickView = null;
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
  }
}
