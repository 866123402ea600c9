/*
 * Wires HdList1Activity's eight view fields and sends taps from the back and right header items
 * and from the three tab buttons to onViewClicked. Each tap passes the tapped view, and the
 * handler switches on its id. The five clickable views are also kept in fields of their own, so
 * unbind can detach their listeners after nulling the target's fields. unbind may run only once.
 */
package com.evrinix.zsrzstu.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class HdList1Activity_ViewBinding implements Unbinder {
  private HdList1Activity target;

  /**
   * There is one field per clickable view, and it holds the view apart from the target, so unbind
   * still reaches it after the target's fields are cleared.
   */
  private View view2131296483;

  private View view2131296484;

  private View view2131296319;

  private View view2131296320;

  private View view2131296321;

  @UiThread
  public HdList1Activity_ViewBinding(HdList1Activity target) {
    // The decor view is searched so that every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HdList1Activity_ViewBinding(final HdList1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks that the view is a
    // TextView, so a changed view type fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onViewClicked'");
    target.headerBack = Utils.castView(view, R.id.header_back, "field 'headerBack'", TextView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets the shared handler tell the five sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewTemp is bound as a plain View with no cast, so any view type under that id satisfies it.
    target.viewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'viewTemp'");
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", Button.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = Utils.castView(view, R.id.bt2, "field 'bt2'", Button.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt3, "field 'bt3' and method 'onViewClicked'");
    target.bt3 = Utils.castView(view, R.id.bt3, "field 'bt3'", Button.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager gets no listener here; HdList1Activity adds its page-change listener itself in
    // initEvent.
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HdList1Activity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener fields after they
    // were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are nulled first, and the listener fields below still hold the views for
    // the detach step.
    target.headerBack = null;
    target.headerTitle = null;
    target.headerRight = null;
    target.viewTemp = null;
    target.bt1 = null;
    target.bt2 = null;
    target.bt3 = null;
    target.vpViewpager = null;

    // Removing each listener drops that listener's reference to the activity, so the detached
    // views no longer point back at it.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
