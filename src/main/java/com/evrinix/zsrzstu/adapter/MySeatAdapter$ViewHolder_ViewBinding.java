/*
 * Binds MySeatAdapter.ViewHolder's three TextViews to the row views with ids text_title, text_time
 * and text_state, and clears them again on unbind.
 */
package com.evrinix.zsrzstu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class MySeatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MySeatAdapter.ViewHolder target;

  /**
   * Each lookup throws if the row lacks the id or the view there is not a TextView, so the item
   * layout must contain all three.
   */
  @UiThread
  public MySeatAdapter$ViewHolder_ViewBinding(MySeatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySeatAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textTime = null;
    target.textState = null;
  }
}
