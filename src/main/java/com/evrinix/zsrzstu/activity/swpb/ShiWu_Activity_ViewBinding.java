/*
 * Binds ShiWu_Activity's header views, the buttons bt1 and bt2, a plain view_temp view and a
 * ViewPager to fields. Clicks on header_back, bt1 and bt2 all go to the activity's one
 * onViewClicked with the tapped view. Each lookup throws at once if its id is missing or, for cast
 * views, holds another type. The three click views are kept so unbind can detach their listeners
 * after nulling all seven fields.
 */
package com.evrinix.zsrzstu.activity.swpb;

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

public class ShiWu_Activity_ViewBinding implements Unbinder {
  private ShiWu_Activity target;

  private View headerBackClickView;

  private View bt1ClickView;

  private View bt2ClickView;

  @UiThread
  public ShiWu_Activity_ViewBinding(ShiWu_Activity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiWu_Activity_ViewBinding(final ShiWu_Activity target, View source) {
    this.target = target;

    View view;
    // header_back is both a field and a click source, so it is found once, cast to TextView, and
    // given a listener on that same view.
    view = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onViewClicked'");
    target.headerBack = Utils.castView(view, R.id.header_back, "field 'headerBack'", TextView.class);
    headerBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", TextView.class);
    // bt1 and bt2 are each cast to Button before their listener is attached; a different view type
    // at that id throws here.
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", Button.class);
    bt1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = Utils.castView(view, R.id.bt2, "field 'bt2'", Button.class);
    bt2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View with no cast, so any view type at that id is accepted.
    target.viewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'viewTemp'");
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiWu_Activity target = this.target;
    // Allowed once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBack = null;
    target.headerTitle = null;
    target.headerRight = null;
    target.bt1 = null;
    target.bt2 = null;
    target.viewTemp = null;
    target.vpViewpager = null;

    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    bt1ClickView.setOnClickListener(null);
    bt1ClickView = null;
    bt2ClickView.setOnClickListener(null);
    bt2ClickView = null;
  }
}
