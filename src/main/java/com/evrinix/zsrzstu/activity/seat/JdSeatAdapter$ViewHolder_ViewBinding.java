/*
 * Wires the four views of a seat list row into a JdSeatAdapter.ViewHolder and later clears them:
 * the constructor looks each view up by id inside the row and assigns it to the holder, and unbind
 * drops those references again.
 */
package com.evrinix.zsrzstu.activity.seat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class JdSeatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JdSeatAdapter.ViewHolder target;

  @UiThread
  public JdSeatAdapter$ViewHolder_ViewBinding(JdSeatAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is not of the given
    // class.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing the fields makes a second unbind throw rather than run twice.
    JdSeatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textTime = null;
    target.textState = null;
    target.img = null;
  }
}
