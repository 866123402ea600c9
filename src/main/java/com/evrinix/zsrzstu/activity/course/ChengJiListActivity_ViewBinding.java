/*
 * Binds ChengJiListActivity's title text, swipe-refresh layout and list to its fields, and sends
 * clicks on header_back, imgadd and imgadd2 to the one onViewClicked(View) handler, which must
 * tell them apart by the view passed in. unbind() detaches those listeners and clears the fields,
 * and it may run only once.
 */
package com.evrinix.zsrzstu.activity.course;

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

public class ChengJiListActivity_ViewBinding implements Unbinder {
  private ChengJiListActivity target;

  private View headerBackClickView;

  private View imgaddClickView;

  private View imgadd2ClickView;

  @UiThread
  public ChengJiListActivity_ViewBinding(ChengJiListActivity target) {
    // The decor view is the search root, so the content view must already be set; a missing id or
    // wrong view type throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengJiListActivity_ViewBinding(final ChengJiListActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.refeshLayout = Utils.findRequiredViewAsType(source, R.id.refeshLayout, "field 'refeshLayout'", SwipeRefreshLayout.class);
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ListView.class);
    // The three click views have no activity fields, only the *ClickView fields here that let
    // unbind() reach them.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackClickView = view;
    // Debounced: a second tap that comes before the main thread's next turn is dropped.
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
    view = Utils.findRequiredView(source, R.id.imgadd2, "method 'onViewClicked'");
    imgadd2ClickView = view;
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
    ChengJiListActivity target = this.target;
    // target is read and cleared first, so a repeated call throws instead of working on cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.refeshLayout = null;
    target.fragmentList = null;

    // Removing each listener drops the view's reference to the activity held through target.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    imgaddClickView.setOnClickListener(null);
    imgaddClickView = null;
    imgadd2ClickView.setOnClickListener(null);
    imgadd2ClickView = null;
  }
}
