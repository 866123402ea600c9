/*
 * Binds QianDaoAdapter.ViewHolder's three TextViews to the row views with ids tv_title, tv_time
 * and tv_state, and clears them on unbind.
 */
package com.evrinix.zsrzstu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class QianDaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QianDaoAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the row or is not a TextView, so item_qiandao
   * must hold all three.
   */
  @UiThread
  public QianDaoAdapter$ViewHolder_ViewBinding(QianDaoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QianDaoAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvState = null;
  }
}
