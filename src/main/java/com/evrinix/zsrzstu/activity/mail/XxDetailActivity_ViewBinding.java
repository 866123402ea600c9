/*
 * Connects XxDetailActivity's header title and six detail text views to its layout, and routes
 * clicks on the back and right header views to onViewClicked. The one-argument constructor
 * searches the window's decor view, so the layout must be set first, and a missing id makes
 * binding fail. unbind clears the fields and the listeners, and it may run only once.
 */
package com.evrinix.zsrzstu.activity.mail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class XxDetailActivity_ViewBinding implements Unbinder {
  private XxDetailActivity target;

  /**
   * Kept so that unbind can detach the listener installed on this view.
   */
  private View view2131296483;

  private View view2131296484;

  @UiThread
  public XxDetailActivity_ViewBinding(XxDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XxDetailActivity_ViewBinding(final XxDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
    target.tvLxdz = Utils.findRequiredViewAsType(source, R.id.tv_lxdz, "field 'tvLxdz'", TextView.class);
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvLxzt = Utils.findRequiredViewAsType(source, R.id.tv_lxzt, "field 'tvLxzt'", TextView.class);
    target.tvXjlx = Utils.findRequiredViewAsType(source, R.id.tv_xjlx, "field 'tvXjlx'", TextView.class);
    target.tvNr = Utils.findRequiredViewAsType(source, R.id.tv_nr, "field 'tvNr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296483 = view;
    // Debouncing drops further clicks until the next frame, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_right, "method 'onViewClicked'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XxDetailActivity target = this.target;
    // A cleared target means unbind already ran, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.tvXm = null;
    target.tvLxdz = null;
    target.tvDh = null;
    target.tvLxzt = null;
    target.tvXjlx = null;
    target.tvNr = null;

    // Removing the listeners stops the views from holding on to the activity.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
  }
}
