/*
 * Binds KcbActivity's title, list, refresh layout, the et_date input and the search button to its
 * fields, and routes clicks on search, header_back and imgadd to onViewClicked(View). search is
 * both a field and a click target, so one lookup serves both. unbind() clears the five fields and
 * three listeners and throws if called again.
 */
package com.evrinix.zsrzstu.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class KcbActivity_ViewBinding implements Unbinder {
  private KcbActivity target;

  private View headerBackClickView;

  private View searchClickView;

  private View imgaddClickView;

  @UiThread
  public KcbActivity_ViewBinding(KcbActivity target) {
    // Searches the whole window from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KcbActivity_ViewBinding(final KcbActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ListView.class);
    target.refeshLayout = Utils.findRequiredViewAsType(source, R.id.refeshLayout, "field 'refeshLayout'", SwipeRefreshLayout.class);
    // et_date must be an EditText, or the lookup throws.
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
    // The description names both uses, so a missing search view reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    // castView requires a Button at search and throws otherwise.
    target.search = Utils.castView(view, R.id.search, "field 'search'", Button.class);
    searchClickView = view;
    // The debouncing listener drops a second tap before the main thread's next turn; the handler
    // tells the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // header_back and imgadd have no activity fields; only their views are kept, for unbind().
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgadd, "method 'onViewClicked'");
    imgaddClickView = view;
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
    KcbActivity target = this.target;
    // target is nulled before any other step, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.fragmentList = null;
    target.refeshLayout = null;
    target.etDate = null;
    target.search = null;

    // Each listener reaches the activity through target, so all three are removed.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    imgaddClickView.setOnClickListener(null);
    imgaddClickView = null;
  }
}
