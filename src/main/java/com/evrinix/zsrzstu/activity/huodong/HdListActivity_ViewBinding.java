/*
 * Binds HdListActivity's four view fields and sends taps on header_right and header_back to
 * onViewClicked with the tapped view. header_back has no field on the activity, so its view is
 * held only by this binding for detaching later. unbind nulls the four fields, detaches both
 * listeners and throws if called a second time.
 */
package com.evrinix.zsrzstu.activity.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class HdListActivity_ViewBinding implements Unbinder {
  private HdListActivity target;

  private View view2131296484;

  private View view2131296483;

  @UiThread
  public HdListActivity_ViewBinding(HdListActivity target) {
    // The decor view is searched so that every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HdListActivity_ViewBinding(final HdListActivity target, View source) {
    this.target = target;

    View view;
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
    // Both lookups throw if the id is missing or holds another view type, so the layout must
    // provide a ListView and a SwipeRefreshLayout under these ids.
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ListView.class);
    target.refeshLayout = Utils.findRequiredViewAsType(source, R.id.refeshLayout, "field 'refeshLayout'", SwipeRefreshLayout.class);
    // The message names only the method because no field receives this view, but the lookup still
    // throws if header_back is absent.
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
    HdListActivity target = this.target;
    // A second call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerRight = null;
    target.fragmentList = null;
    target.refeshLayout = null;

    // Both stored views are detached even though headerRight was already nulled on the target,
    // because this binding keeps its own reference to each view.
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
