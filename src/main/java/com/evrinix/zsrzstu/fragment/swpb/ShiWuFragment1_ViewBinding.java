/*
 * ButterKnife binding for the list and refresh layout of ShiWuFragment1. The constructor assigns
 * both from the inflated view and fails if either id is missing or has the wrong type; unbind
 * nulls them again.
 */
package com.evrinix.zsrzstu.fragment.swpb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class ShiWuFragment1_ViewBinding implements Unbinder {
  private ShiWuFragment1 target;

  @UiThread
  public ShiWuFragment1_ViewBinding(ShiWuFragment1 target, View source) {
    this.target = target;

    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ListView.class);
    target.refeshLayout = Utils.findRequiredViewAsType(source, R.id.refeshLayout, "field 'refeshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiWuFragment1 target = this.target;
    // target is null after the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentList = null;
    target.refeshLayout = null;
  }
}
