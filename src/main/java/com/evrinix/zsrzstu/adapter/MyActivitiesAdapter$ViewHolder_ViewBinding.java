/*
 * Fills the title, time, address and check-in button fields of a MyActivitiesAdapter.ViewHolder
 * from one row; unbind nulls all four and may run only once.
 */
package com.evrinix.zsrzstu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class MyActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyActivitiesAdapter.ViewHolder target;

  @UiThread
  public MyActivitiesAdapter$ViewHolder_ViewBinding(MyActivitiesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textAddr = Utils.findRequiredViewAsType(source, R.id.text_addr, "field 'textAddr'", TextView.class);
    // Must be a Button; another view type under this id makes the lookup throw.
    target.btQd = Utils.findRequiredViewAsType(source, R.id.bt_qd, "field 'btQd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivitiesAdapter.ViewHolder target = this.target;
    // target is nulled just after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textTime = null;
    target.textAddr = null;
    target.btQd = null;
  }
}
