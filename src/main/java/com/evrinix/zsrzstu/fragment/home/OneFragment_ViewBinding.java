/*
 * Binds a OneFragment's home view by looking up twelve views by id and storing them in the
 * fragment's fields. These are four RecyclerViews, four text views, an image, a marquee, a banner
 * and a NoScrollListView. Three of them (homeOut, imgadd and tvMore) also get debounced listeners
 * that forward to onViewClicked. unbind nulls every field and detaches those listeners, and it
 * throws if run a second time.
 */
package com.evrinix.zsrzstu.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.view.NoScrollListView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class OneFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check on it in unbind guards against a second call.
   */
  private OneFragment target;

  /**
   * Held only so unbind can detach this listener.
   */
  private View homeOutClickView;

  private View imgaddClickView;

  private View tvMoreClickView;

  @UiThread
  public OneFragment_ViewBinding(final OneFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout missing one of these ids fails at bind time with an
    // exception naming the field, rather than later with a null.
    target.homeRecycle1 = Utils.findRequiredViewAsType(source, R.id.home_recycle1, "field 'homeRecycle1'", RecyclerView.class);
    target.homeRecycle2 = Utils.findRequiredViewAsType(source, R.id.home_recycle2, "field 'homeRecycle2'", RecyclerView.class);
    target.homeRecycle3 = Utils.findRequiredViewAsType(source, R.id.home_recycle3, "field 'homeRecycle3'", RecyclerView.class);
    target.homeRecycle4 = Utils.findRequiredViewAsType(source, R.id.home_recycle4, "field 'homeRecycle4'", RecyclerView.class);
    // homeOut is both a field and a click target, so the view is found once and then cast.
    view = Utils.findRequiredView(source, R.id.home_out, "field 'homeOut' and method 'onViewClicked'");
    target.homeOut = Utils.castView(view, R.id.home_out, "field 'homeOut'", TextView.class);
    homeOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeName = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'homeName'", TextView.class);
    // homeXgmm gets no listener here.
    target.homeXgmm = Utils.findRequiredViewAsType(source, R.id.home_xgmm, "field 'homeXgmm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgadd, "field 'imgadd' and method 'onViewClicked'");
    target.imgadd = Utils.castView(view, R.id.imgadd, "field 'imgadd'", ImageView.class);
    imgaddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The field is typed as NoScrollListView, so the cast fails if the layout declares a plain
    // ListView under this id.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreClickView = view;
    // As with the other two, the click passes through the shared debouncer before it reaches
    // onViewClicked.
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
    OneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecycle1 = null;
    target.homeRecycle2 = null;
    target.homeRecycle3 = null;
    target.homeRecycle4 = null;
    target.homeOut = null;
    target.homeName = null;
    target.homeXgmm = null;
    target.imgadd = null;
    target.marqueeView = null;
    target.banner = null;
    target.listview = null;
    target.tvMore = null;

    // Both steps are needed: nulling the fields alone would leave the views holding the fragment
    // through the listeners' captured target.
    homeOutClickView.setOnClickListener(null);
    homeOutClickView = null;
    imgaddClickView.setOnClickListener(null);
    imgaddClickView = null;
    tvMoreClickView.setOnClickListener(null);
    tvMoreClickView = null;
  }
}
