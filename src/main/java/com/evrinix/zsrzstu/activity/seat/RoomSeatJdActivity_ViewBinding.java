/*
 * Connects the views of RoomSeatJdActivity's layout to its fields and sends clicks on the back,
 * list and booking views to its viewClick method, then undoes both in unbind. Lookups go through
 * findRequiredView, so a layout missing any of these ids makes binding throw with the field named
 * in the message. The three clickable views are also kept in fields of their own so unbind can
 * remove their listeners.
 */
package com.evrinix.zsrzstu.activity.seat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.view.SeatTable;

public class RoomSeatJdActivity_ViewBinding implements Unbinder {
  private RoomSeatJdActivity target;

  private View headerBackView;

  private View headerRightView;

  private View btYuyueView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole content the activity set.
   */
  @UiThread
  public RoomSeatJdActivity_ViewBinding(RoomSeatJdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomSeatJdActivity_ViewBinding(final RoomSeatJdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'viewClick'");
    target.headerBack = Utils.castView(view, R.id.header_back, "field 'headerBack'", TextView.class);
    headerBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap doesn't run viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'viewClick'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.floor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'floor'", TextView.class);
    target.llFloor = Utils.findRequiredViewAsType(source, R.id.ll_floor, "field 'llFloor'", LinearLayout.class);
    target.site = Utils.findRequiredViewAsType(source, R.id.site, "field 'site'", TextView.class);
    target.llSite = Utils.findRequiredViewAsType(source, R.id.ll_site, "field 'llSite'", LinearLayout.class);
    target.classs = Utils.findRequiredViewAsType(source, R.id.classs, "field 'classs'", TextView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_yuyue, "field 'btYuyue' and method 'viewClick'");
    target.btYuyue = Utils.castView(view, R.id.bt_yuyue, "field 'btYuyue'", Button.class);
    btYuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.mSeatTable = Utils.findRequiredViewAsType(source, R.id.seat_table, "field 'mSeatTable'", SeatTable.class);
  }

  /**
   * The target is cleared first, so a second call throws; the fields and click listeners are then
   * nulled so neither the views nor the binding keep the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoomSeatJdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBack = null;
    target.headerTitle = null;
    target.headerRight = null;
    target.floor = null;
    target.llFloor = null;
    target.site = null;
    target.llSite = null;
    target.classs = null;
    target.llClass = null;
    target.area = null;
    target.llArea = null;
    target.btYuyue = null;
    target.llCheck = null;
    target.mSeatTable = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
    btYuyueView.setOnClickListener(null);
    btYuyueView = null;
  }
}
