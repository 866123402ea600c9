/*
 * Binds the views of a WzDetail screen to its fields and routes taps on the back header item to
 * its onViewClicked, then undoes both in unbind. The one-argument constructor searches the
 * activity's window decor view. unbind may run only once, and afterwards every bound field reads
 * null.
 */
package com.evrinix.zsrzstu.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class WzDetail_ViewBinding implements Unbinder {
  private WzDetail target;

  private View view2131296483;

  @UiThread
  public WzDetail_ViewBinding(WzDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WzDetail_ViewBinding(final WzDetail target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or holds another view type, and the quoted field
    // name goes into the error message, so the layout must contain all nine ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFwr = Utils.findRequiredViewAsType(source, R.id.tv_fwr, "field 'tvFwr'", TextView.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    target.tvWh = Utils.findRequiredViewAsType(source, R.id.tv_wh, "field 'tvWh'", TextView.class);
    target.tvFj = Utils.findRequiredViewAsType(source, R.id.tv_fj, "field 'tvFj'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onViewClicked'");
    target.headerBack = Utils.castView(view, R.id.header_back, "field 'headerBack'", TextView.class);
    // The view is kept here so unbind can still detach its listener after the target's headerBack
    // field has been nulled.
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WzDetail target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFwr = null;
    target.tvSj = null;
    target.tvWh = null;
    target.tvFj = null;
    target.webview = null;
    target.headerBack = null;
    target.headerTitle = null;
    target.headerRight = null;

    // Removing the listener drops the anonymous class's reference to the activity held by this
    // view.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
