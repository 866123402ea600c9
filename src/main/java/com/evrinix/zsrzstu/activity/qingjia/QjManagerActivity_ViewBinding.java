/*
 * Binds QjManagerActivity's title field and attaches one debouncing listener to each of the five
 * tiles, each forwarding the tapped view to viewClick. Each clicked view is kept in its own field
 * so unbind can detach the listener again. unbind may run only once and throws on a second call.
 */
package com.evrinix.zsrzstu.activity.qingjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class QjManagerActivity_ViewBinding implements Unbinder {
  private QjManagerActivity target;

  private View headerBackClickView;

  private View llJtqjClickView;

  private View llJdxqjClickView;

  private View llGrqjClickView;

  private View llWdqjClickView;

  @UiThread
  public QjManagerActivity_ViewBinding(QjManagerActivity target) {
    // The decor view is the search root, so the ids must exist in the layout set by setContentView
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QjManagerActivity_ViewBinding(final QjManagerActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // An absent id makes findRequiredView throw IllegalStateException whose message includes this
    // description, which names viewClick.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'viewClick'");
    headerBackClickView = view;
    // DebouncingOnClickListener keeps one enabled flag for all its instances. After one tile is
    // tapped, a tap on any other tile is dropped until the main thread re-enables clicks, so a
    // fast double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jtqj, "method 'viewClick'");
    llJtqjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jdxqj, "method 'viewClick'");
    llJdxqjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grqj, "method 'viewClick'");
    llGrqjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdqj, "method 'viewClick'");
    llWdqjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QjManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;

    // Listeners are removed as well as references, so the tiles no longer hold this binding or the
    // activity after unbind.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    llJtqjClickView.setOnClickListener(null);
    llJtqjClickView = null;
    llJdxqjClickView.setOnClickListener(null);
    llJdxqjClickView = null;
    llGrqjClickView.setOnClickListener(null);
    llGrqjClickView = null;
    llWdqjClickView.setOnClickListener(null);
    llWdqjClickView = null;
  }
}
