/*
 * Binds WthdListActivity's header title, right header button, list and refresh layout. Taps on
 * header_right, header_back and search all reach the activity's one onViewClicked with the tapped
 * view. The constructor throws right away if any id is missing or a view has the wrong type.
 * unbind nulls the four fields and detaches all three listeners, and throws if it runs a second
 * time.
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

public class WthdListActivity_ViewBinding implements Unbinder {
  private WthdListActivity target;

  private View headerRightView;
  private View headerBackView;
  private View searchView;

  @UiThread
  public WthdListActivity_ViewBinding(WthdListActivity target) {
    // Without an explicit source, views are searched in the window's decor view, so setContentView
    // must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WthdListActivity_ViewBinding(final WthdListActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // header_right is looked up once and used both as the headerRight TextView field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    // search is bound only for clicks; the reference is kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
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
    WthdListActivity target = this.target;
    // Target is nulled on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerRight = null;
    target.fragmentList = null;
    target.refeshLayout = null;

    headerRightView.setOnClickListener(null);
    headerRightView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
