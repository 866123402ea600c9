/*
 * Connects BghDetail's annotated fields to views in the layout and sends header_back clicks to
 * onViewClicked; unbind undoes both. The one-argument constructor searches the activity's whole
 * decor view. Each required lookup fails with the quoted description when the id is absent or the
 * view has another type, so the layout must contain all eleven field ids plus header_back.
 */
package com.evrinix.zsrzstu.activity.zylt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class BghDetail_ViewBinding implements Unbinder {
  private BghDetail target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View headerBackView;

  @UiThread
  public BghDetail_ViewBinding(BghDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BghDetail_ViewBinding(final BghDetail target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvZjxm = Utils.findRequiredViewAsType(source, R.id.tv_zjxm, "field 'tvZjxm'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.tvBmsj = Utils.findRequiredViewAsType(source, R.id.tv_bmsj, "field 'tvBmsj'", TextView.class);
    target.tvJzsj = Utils.findRequiredViewAsType(source, R.id.tv_jzsj, "field 'tvJzsj'", TextView.class);
    target.tvRnrs = Utils.findRequiredViewAsType(source, R.id.tv_rnrs, "field 'tvRnrs'", TextView.class);
    target.tvBmrs = Utils.findRequiredViewAsType(source, R.id.tv_bmrs, "field 'tvBmrs'", TextView.class);
    target.tvJzfz = Utils.findRequiredViewAsType(source, R.id.tv_jzfz, "field 'tvJzfz'", TextView.class);
    // The id "webview" is bound as a TextView, so the layout element must be a TextView or a
    // subclass of it.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", TextView.class);
    target.btQd = Utils.findRequiredViewAsType(source, R.id.bt_qd, "field 'btQd'", Button.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackView = view;
    // After one click the debouncing listener ignores further clicks until the re-enable step it
    // posted to the main thread has run, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BghDetail target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.tvTitle = null;
    target.tvZjxm = null;
    target.tvDz = null;
    target.tvBmsj = null;
    target.tvJzsj = null;
    target.tvRnrs = null;
    target.tvBmrs = null;
    target.tvJzfz = null;
    target.webview = null;
    target.btQd = null;

    // Clears the listener so the anonymous class stops holding the activity through its captured
    // target.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
