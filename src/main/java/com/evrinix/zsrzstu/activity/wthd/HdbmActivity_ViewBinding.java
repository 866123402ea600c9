/*
 * Connects HdbmActivity's annotated fields and click method to the views in its layout. The
 * constructor looks up each id and assigns it to the field. For header_back and bt_qd it also
 * keeps the view and installs a click listener that forwards to onViewClicked. unbind clears those
 * fields and listeners once and refuses a second call.
 */
package com.evrinix.zsrzstu.activity.wthd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class HdbmActivity_ViewBinding implements Unbinder {
  private HdbmActivity target;

  private View headerBackClickView;

  private View btQdClickView;

  @UiThread
  public HdbmActivity_ViewBinding(HdbmActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HdbmActivity_ViewBinding(final HdbmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field and method names when the id is absent, so a
    // layout missing a bound view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onViewClicked'");
    target.headerBack = Utils.castView(view, R.id.header_back, "field 'headerBack'", TextView.class);
    headerBackClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap
    // on a bound view is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.etGrdh = Utils.findRequiredViewAsType(source, R.id.et_grdh, "field 'etGrdh'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etWxh = Utils.findRequiredViewAsType(source, R.id.et_wxh, "field 'etWxh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    btQdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HdbmActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBack = null;
    target.headerTitle = null;
    target.etGrdh = null;
    target.etQq = null;
    target.etWxh = null;
    target.btQd = null;

    // Removing the listeners drops their references to the activity, and the stored views are then
    // cleared as well.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    btQdClickView.setOnClickListener(null);
    btQdClickView = null;
  }
}
