/*
 * Binds the seven views of one list row to the fields of RbAdapter.ViewHolder and later clears
 * them. The constructor looks up each id inside the source view, checks its type and stores it on
 * the holder. unbind drops the holder reference and sets every field to null, so a second call
 * finds no target and throws.
 */
package com.evrinix.zsrzstu.activity.ribao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class RbAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RbAdapter.ViewHolder target;

  @UiThread
  public RbAdapter$ViewHolder_ViewBinding(RbAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not the given
    // class; the quoted field name is used in that error message.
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
    RbAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields so that a repeated unbind hits the guard above.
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
