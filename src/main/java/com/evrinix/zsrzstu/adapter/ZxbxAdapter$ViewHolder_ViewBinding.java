/*
 * Binds ZxbxAdapter.ViewHolder's four TextViews to the row views with ids tv_content, tv_addr,
 * tv_check and tv_pj, and clears them on unbind.
 */
package com.evrinix.zsrzstu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class ZxbxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZxbxAdapter.ViewHolder target;

  /**
   * Each lookup throws if the row has no view with that id or it is not a TextView, so item_zxbx
   * must hold all four.
   */
  @UiThread
  public ZxbxAdapter$ViewHolder_ViewBinding(ZxbxAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxbxAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvAddr = null;
    target.tvCheck = null;
    target.tvPj = null;
  }
}
