/*
 * Binds KcTlAddActivity's title and its two input fields, title and content, to the activity, and
 * routes clicks on header_back and bt_tj to onViewClicked(View), which branches on the view passed
 * in. unbind() clears the three fields and both listeners, and throws if called twice.
 */
package com.evrinix.zsrzstu.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class KcTlAddActivity_ViewBinding implements Unbinder {
  private KcTlAddActivity target;

  private View headerBackClickView;

  private View btTjClickView;

  @UiThread
  public KcTlAddActivity_ViewBinding(KcTlAddActivity target) {
    // Looks up from the decor view, so setContentView must have run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KcTlAddActivity_ViewBinding(final KcTlAddActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // et_title and et_content must both be EditText views; another type throws.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // header_back and bt_tj are click targets only, with no activity fields.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackClickView = view;
    // A repeat tap before the main thread's next turn is dropped, so one quick double tap acts
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tj, "method 'onViewClicked'");
    btTjClickView = view;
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
    KcTlAddActivity target = this.target;
    // target is read and cleared first, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.etTitle = null;
    target.etContent = null;

    // Both listeners reach the activity through target, so they are detached.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    btTjClickView.setOnClickListener(null);
    btTjClickView = null;
  }
}
