/*
 * Binds the seat supervision screen's title, list and refresh layout into SeatJdListActivity's
 * fields and sends back-button clicks to its onViewClicked. unbind reverses both exactly once and
 * throws on a second call.
 */
package com.evrinix.zsrzstu.activity.seat;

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

public class SeatJdListActivity_ViewBinding implements Unbinder {
  private SeatJdListActivity target;

  /**
   * Holds the back button only so unbind can remove its listener.
   */
  private View view2131296483;

  @UiThread
  public SeatJdListActivity_ViewBinding(SeatJdListActivity target) {
    // Looks views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeatJdListActivity_ViewBinding(final SeatJdListActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ListView.class);
    target.refeshLayout = Utils.findRequiredViewAsType(source, R.id.refeshLayout, "field 'refeshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296483 = view;
    // The debouncing listener drops a repeat tap that comes before the previous one was handled,
    // so finish is not triggered twice.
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
    SeatJdListActivity target = this.target;
    // A second unbind stops here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.fragmentList = null;
    target.refeshLayout = null;

    // Dropping the listener releases the anonymous class that references the activity.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
