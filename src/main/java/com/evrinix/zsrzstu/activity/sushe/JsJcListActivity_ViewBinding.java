/*
 * Fills JsJcListActivity's title, list and refresh-layout fields from its layout. Clicks on the
 * back view and the tv_add view both go to the activity's one onViewClicked, passing the tapped
 * view. Every lookup throws at once, naming the field or method, if its id is missing from the
 * layout. unbind clears the fields and detaches both listeners, and may be called only once.
 */
package com.evrinix.zsrzstu.activity.sushe;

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

public class JsJcListActivity_ViewBinding implements Unbinder {
  private JsJcListActivity target;

  private View headerBackClickView;

  private View tvAddClickView;

  @UiThread
  public JsJcListActivity_ViewBinding(JsJcListActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JsJcListActivity_ViewBinding(final JsJcListActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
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
    // tv_add is only a click source; no activity field holds it, so unbind releases just its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddClickView = view;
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
    JsJcListActivity target = this.target;
    // A repeat unbind sees target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.fragmentList = null;
    target.refeshLayout = null;

    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
  }
}
