/*
 * Fills the title, content and time views of an ItemCourseAdapter row from one inflated layout;
 * unbind nulls those three fields and works only once.
 */
package com.evrinix.zsrzstu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class ItemCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemCourseAdapter.ViewHolder target;

  @UiThread
  public ItemCourseAdapter$ViewHolder_ViewBinding(ItemCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemCourseAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
