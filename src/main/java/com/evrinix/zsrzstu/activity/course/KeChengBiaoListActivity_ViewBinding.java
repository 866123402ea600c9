/*
 * Connects KeChengBiaoListActivity's annotated fields and its back-button handler to views in the
 * activity's layout. The constructor looks up each required view by id and fails if one is missing
 * or of the wrong type. It also attaches a debouncing click listener that forwards to
 * onViewClicked. unbind reverses this by clearing the fields and the listener; a second call
 * throws because target is already null.
 */
package com.evrinix.zsrzstu.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class KeChengBiaoListActivity_ViewBinding implements Unbinder {
  private KeChengBiaoListActivity target;

  /**
   * Keeps the back button so that unbind can detach its listener.
   */
  private View view2131296483;

  @UiThread
  public KeChengBiaoListActivity_ViewBinding(KeChengBiaoListActivity target) {
    // Searches the activity's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeChengBiaoListActivity_ViewBinding(final KeChengBiaoListActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.editXn = Utils.findRequiredViewAsType(source, R.id.edit_xn, "field 'editXn'", EditText.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", Button.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296483 = view;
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
    KeChengBiaoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.editXn = null;
    target.lin = null;
    target.tvKc = null;
    target.search = null;

    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
