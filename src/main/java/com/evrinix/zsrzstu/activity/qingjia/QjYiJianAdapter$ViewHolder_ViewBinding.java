/*
 * Runs from ButterKnife.bind(this, view) in the ViewHolder constructor, once per inflated row.
 * source is that row, so lookups stay inside it, and an absent id throws. There are no click
 * listeners, so unbind only clears the three fields, and it throws if run twice.
 */
package com.evrinix.zsrzstu.activity.qingjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

/**
 * Binds the opinion row's three TextViews of item_qjyijian.
 */
public class QjYiJianAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QjYiJianAdapter.ViewHolder target;

  @UiThread
  public QjYiJianAdapter$ViewHolder_ViewBinding(QjYiJianAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYijian = Utils.findRequiredViewAsType(source, R.id.tv_yijian, "field 'tvYijian'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QjYiJianAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvYijian = null;
    target.tvTime = null;
  }
}
