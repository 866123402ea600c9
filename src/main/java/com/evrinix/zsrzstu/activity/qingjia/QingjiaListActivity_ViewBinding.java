/*
 * Binds a QingjiaListActivity's header title, list and pull-to-refresh layout, and forwards taps
 * on the back header and the search view to its single onViewClicked(View) handler. The
 * constructor must run after the layout is inflated, because every lookup is required and throws
 * when an id is missing. unbind reverses the binding once; calling it again throws.
 */
package com.evrinix.zsrzstu.activity.qingjia;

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

public class QingjiaListActivity_ViewBinding implements Unbinder {
  private QingjiaListActivity target;

  private View headerBackClickView;

  private View searchClickView;

  @UiThread
  public QingjiaListActivity_ViewBinding(QingjiaListActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QingjiaListActivity_ViewBinding(final QingjiaListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the failure message names if the lookup or the type cast
    // fails.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ListView.class);
    target.refeshLayout = Utils.findRequiredViewAsType(source, R.id.refeshLayout, "field 'refeshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackClickView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Search gets no field; the view is stored only so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchClickView = view;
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
    QingjiaListActivity target = this.target;
    // Copying target to a local and checking it first makes a repeated unbind fail before any
    // field is written.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.fragmentList = null;
    target.refeshLayout = null;

    // Clearing both listeners ends the anonymous classes' hold on the activity.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
