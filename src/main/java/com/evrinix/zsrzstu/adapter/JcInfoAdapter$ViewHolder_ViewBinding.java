/*
 * Butter Knife view binding for JcInfoAdapter.ViewHolder: the constructor looks up six TextViews
 * by id in the row view and assigns them to the holder's fields, and unbind clears them.
 */
package com.evrinix.zsrzstu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class JcInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JcInfoAdapter.ViewHolder target;

  @UiThread
  public JcInfoAdapter$ViewHolder_ViewBinding(JcInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or is not a TextView, and the quoted field
    // name appears in that error.
    target.textAddtime = Utils.findRequiredViewAsType(source, R.id.text_addtime, "field 'textAddtime'", TextView.class);
    target.tvAdduser = Utils.findRequiredViewAsType(source, R.id.tv_adduser, "field 'tvAdduser'", TextView.class);
    target.textAdduser = Utils.findRequiredViewAsType(source, R.id.text_adduser, "field 'textAdduser'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textSj = Utils.findRequiredViewAsType(source, R.id.text_sj, "field 'textSj'", TextView.class);
    target.textQjsc = Utils.findRequiredViewAsType(source, R.id.text_qjsc, "field 'textQjsc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JcInfoAdapter.ViewHolder target = this.target;
    // Unbinding works only once. target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddtime = null;
    target.tvAdduser = null;
    target.textAdduser = null;
    target.textContent = null;
    target.textSj = null;
    target.textQjsc = null;
  }
}
