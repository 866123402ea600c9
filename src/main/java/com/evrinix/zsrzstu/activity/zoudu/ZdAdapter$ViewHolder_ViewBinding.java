/*
 * Looks up each view of a list row by resource id and stores it in the matching field of a
 * ZdAdapter.ViewHolder, then clears those fields again on unbind. The constructor must run before
 * the holder's fields are used. unbind can succeed only once, because it fails when the target is
 * already cleared.
 */
package com.evrinix.zsrzstu.activity.zoudu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class ZdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZdAdapter.ViewHolder target;

  @UiThread
  public ZdAdapter$ViewHolder_ViewBinding(ZdAdapter.ViewHolder target, View source) {
    // Kept so that unbind can reach the same holder; setting it to null later is what marks the
    // bindings as cleared.
    this.target = target;

    // Each lookup throws if the row layout lacks that id or holds another view type, and the
    // message names the field.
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
    ZdAdapter.ViewHolder target = this.target;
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
