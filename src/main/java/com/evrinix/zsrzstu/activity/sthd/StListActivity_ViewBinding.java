/*
 * Connects StListActivity's annotated fields and click handler to views in its layout, and undoes
 * that in unbind. The constructor looks up each view by id and fails at once if one is missing.
 * Clicks on the right header button and the back button go to onViewClicked with the tapped view,
 * which switches on its id. Both click views are kept so unbind can detach their listeners; unbind
 * may run only once.
 */
package com.evrinix.zsrzstu.activity.sthd;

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

public class StListActivity_ViewBinding implements Unbinder {
  private StListActivity target;

  private View viewHeaderRight;

  private View viewHeaderBack;

  @UiThread
  public StListActivity_ViewBinding(StListActivity target) {
    // With no source given, lookups search the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StListActivity_ViewBinding(final StListActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
    viewHeaderRight = view;
    // The debouncing listener suppresses a rapid repeat tap, which helps keep a double tap from
    // opening the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ListView.class);
    target.refeshLayout = Utils.findRequiredViewAsType(source, R.id.refeshLayout, "field 'refeshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StListActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerRight = null;
    target.fragmentList = null;
    target.refeshLayout = null;

    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
