/*
 * Connects RoomSeatActivity's fields and click methods to its layout. The start and end time views
 * are stored in fields and call selectStartTime and selectEndTime, while header_back and btn_check
 * are not stored on the activity and both call viewClick, which switches on the view id. Each
 * clickable view is kept here so unbind can detach its listener after nulling the activity's
 * fields, and unbind works only once.
 */
package com.evrinix.zsrzstu.activity.seat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.view.SeatTable;

public class RoomSeatActivity_ViewBinding implements Unbinder {
  private RoomSeatActivity target;

  /**
   * Start-time view kept only so unbind can remove its listener.
   */
  private View view2131296764;

  private View view2131296763;

  private View view2131296483;

  private View view2131296332;

  @UiThread
  public RoomSeatActivity_ViewBinding(RoomSeatActivity target) {
    // Searches from the decor view, so ids anywhere in the activity window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomSeatActivity_ViewBinding(final RoomSeatActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // If this id is missing, the error names both the field and the click method that depend on
    // it.
    view = Utils.findRequiredView(source, R.id.tv_activity_start_time, "field 'mTvStartTime' and method 'selectStartTime'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_activity_start_time, "field 'mTvStartTime'", TextView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_end_time, "field 'mTvEndTime' and method 'selectEndTime'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_activity_end_time, "field 'mTvEndTime'", TextView.class);
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEndTime(p0);
      }
    });
    target.mLayoutCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'mLayoutCheck'", LinearLayout.class);
    target.mSeatTable = Utils.findRequiredViewAsType(source, R.id.seat_table, "field 'mSeatTable'", SeatTable.class);
    // header_back has no field on the activity; only its listener is set, so the view is reachable
    // only through this binding.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'viewClick'");
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // btn_check shares viewClick with header_back, so that method must branch on the view id.
    view = Utils.findRequiredView(source, R.id.btn_check, "method 'viewClick'");
    view2131296332 = view;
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
    RoomSeatActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLayoutCheck = null;
    target.mSeatTable = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
