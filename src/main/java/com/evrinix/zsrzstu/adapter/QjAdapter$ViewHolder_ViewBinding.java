/*
 * Binds QjAdapter.ViewHolder's seven views, six TextViews and the LinearLayout lin, to the row
 * views with the matching ids, and clears them on unbind.
 */
package com.evrinix.zsrzstu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class QjAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QjAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is absent from the row or has the wrong view type, so any layout
   * given to this holder must contain all seven ids, including tv_progress and tv_adduser, which
   * QjAdapter hides.
   */
  @UiThread
  public QjAdapter$ViewHolder_ViewBinding(QjAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textAddtime = Utils.findRequiredViewAsType(source, R.id.text_addtime, "field 'textAddtime'", TextView.class);
    target.textAdduser = Utils.findRequiredViewAsType(source, R.id.text_adduser, "field 'textAdduser'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textSj = Utils.findRequiredViewAsType(source, R.id.text_sj, "field 'textSj'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.tvAdduser = Utils.findRequiredViewAsType(source, R.id.tv_adduser, "field 'tvAdduser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QjAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddtime = null;
    target.textAdduser = null;
    target.textContent = null;
    target.textSj = null;
    target.tvProgress = null;
    target.lin = null;
    target.tvAdduser = null;
  }
}
