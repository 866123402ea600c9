/*
 * ButterKnife binding for HuodongFragment1. The constructor looks up each bound id in the inflated
 * view and assigns it to the fragment's package-private fields; unbind nulls them again.
 * Utils.findRequiredViewAsType fails if an id is missing or has the wrong view type, so the layout
 * and these lookups have to change together.
 */
package com.evrinix.zsrzstu.fragment.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

/**
 * Binds view fields of HuodongFragment1 (same ids as HuodongFragment3).
 */
public class HuodongFragment1_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private HuodongFragment1 target;

  @UiThread
  public HuodongFragment1_ViewBinding(HuodongFragment1 target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.btSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'btSearch'", Button.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ListView.class);
    target.refeshLayout = Utils.findRequiredViewAsType(source, R.id.refeshLayout, "field 'refeshLayout'", SwipeRefreshLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodongFragment1 target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the fragment even though
    // the fields are still being reset.
    this.target = null;

    target.editText = null;
    target.btSearch = null;
    target.lin = null;
    target.fragmentList = null;
    target.refeshLayout = null;
    target.search = null;
  }
}
