/*
 * Finds the six text views of one repair-request row by id and stores them in the
 * GybxAdapter.ViewHolder; unbind nulls them again and may be called only once.
 */
package com.evrinix.zsrzstu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class GybxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GybxAdapter.ViewHolder target;

  @UiThread
  public GybxAdapter$ViewHolder_ViewBinding(GybxAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GybxAdapter.ViewHolder target = this.target;
    // The check fails on a second call because target is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvPj = null;
  }
}
