/*
 * Binds CourseTwActivity's title, list, refresh layout and the lin_head container to its fields,
 * and routes clicks on header_back, search and imgadd to onViewClicked(View), which branches on
 * the view it receives. unbind() nulls the four fields and removes the three listeners, and a
 * second call throws.
 */
package com.evrinix.zsrzstu.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class CourseTwActivity_ViewBinding implements Unbinder {
  private CourseTwActivity target;

  private View headerBackClickView;

  private View searchClickView;

  private View imgaddClickView;

  @UiThread
  public CourseTwActivity_ViewBinding(CourseTwActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTwActivity_ViewBinding(final CourseTwActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ListView.class);
    target.refeshLayout = Utils.findRequiredViewAsType(source, R.id.refeshLayout, "field 'refeshLayout'", SwipeRefreshLayout.class);
    // lin_head must be a LinearLayout; any other view type at that id throws.
    target.linHead = Utils.findRequiredViewAsType(source, R.id.lin_head, "field 'linHead'", LinearLayout.class);
    // The three click views have no activity fields and are kept here only so unbind() can reach
    // them.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackClickView = view;
    // Debounced: a tap that comes before the main thread's next turn is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgadd, "method 'onViewClicked'");
    imgaddClickView = view;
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
    CourseTwActivity target = this.target;
    // Nulling target first is what makes a second unbind() fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.fragmentList = null;
    target.refeshLayout = null;
    target.linHead = null;

    // Listeners hold the activity through target, so each one is removed.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    imgaddClickView.setOnClickListener(null);
    imgaddClickView = null;
  }
}
