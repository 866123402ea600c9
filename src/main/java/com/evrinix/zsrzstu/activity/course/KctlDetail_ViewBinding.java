/*
 * Binds KctlDetail's header title, seven more text views and the btQd button to its fields, and
 * wires only header_back for clicks, calling the no-argument onViewClicked(). btQd gets no
 * listener here. unbind() clears all nine fields and the one listener, and throws if it runs
 * twice.
 */
package com.evrinix.zsrzstu.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class KctlDetail_ViewBinding implements Unbinder {
  private KctlDetail target;

  private View headerBackClickView;

  @UiThread
  public KctlDetail_ViewBinding(KctlDetail target) {
    // Uses the decor view as the search root, so setContentView must have run; every id here is
    // required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KctlDetail_ViewBinding(final KctlDetail target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // webview is looked up as a TextView, so any other view type at that id throws.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", TextView.class);
    target.tvZybt = Utils.findRequiredViewAsType(source, R.id.tv_zybt, "field 'tvZybt'", TextView.class);
    target.tvZynr = Utils.findRequiredViewAsType(source, R.id.tv_zynr, "field 'tvZynr'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHdsj = Utils.findRequiredViewAsType(source, R.id.tv_hdsj, "field 'tvHdsj'", TextView.class);
    target.tvPy = Utils.findRequiredViewAsType(source, R.id.tv_py, "field 'tvPy'", TextView.class);
    // btQd is bound as a field only; no click listener is set on it here.
    target.btQd = Utils.findRequiredViewAsType(source, R.id.bt_qd, "field 'btQd'", Button.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackClickView = view;
    // Debounced, so a repeat tap before the main thread's next turn is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on because the handler takes no argument; with one click
        // target there is nothing to tell apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KctlDetail target = this.target;
    // target is cleared first, so a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.webview = null;
    target.tvZybt = null;
    target.tvZynr = null;
    target.tvScore = null;
    target.tvTitle = null;
    target.tvHdsj = null;
    target.tvPy = null;
    target.btQd = null;

    // The listener holds the activity through target, so it is removed before the view reference
    // is dropped.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
  }
}
