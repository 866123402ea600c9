/*
 * Binds the views of a JsJcDetail screen to its fields and routes taps on the confirm button and
 * the header back view to its onViewClicked method. The constructor does all lookups at once, and
 * unbind later clears the same fields and listeners. Each lookup is required, so the layout must
 * already be set on the screen before binding.
 */
package com.evrinix.zsrzstu.activity.sushe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.view.NoScrollListView;

public class JsJcDetail_ViewBinding implements Unbinder {
  private JsJcDetail target;

  /**
   * Kept only so unbind can detach the click listener; the button field on the target is cleared
   * separately.
   */
  private View viewBtQd;

  private View viewHeaderBack;

  @UiThread
  public JsJcDetail_ViewBinding(JsJcDetail target) {
    // Uses the window's decor view as the search root, so it only finds views once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JsJcDetail_ViewBinding(final JsJcDetail target, View source) {
    this.target = target;

    View view;
    // The quoted text only feeds the error message that findRequiredViewAsType throws when the id
    // is absent or the view has a different type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
    target.etJcsj = Utils.findRequiredViewAsType(source, R.id.et_jcsj, "field 'etJcsj'", EditText.class);
    target.etWsqk = Utils.findRequiredViewAsType(source, R.id.et_wsqk, "field 'etWsqk'", EditText.class);
    target.etSybj = Utils.findRequiredViewAsType(source, R.id.et_sybj, "field 'etSybj'", EditText.class);
    target.etBzr = Utils.findRequiredViewAsType(source, R.id.et_bzr, "field 'etBzr'", EditText.class);
    // Cast to Button, not EditText, despite its prefix; changing the layout widget type would make
    // this lookup throw.
    target.etSczp = Utils.findRequiredViewAsType(source, R.id.et_sczp, "field 'etSczp'", Button.class);
    target.listFile = Utils.findRequiredViewAsType(source, R.id.list_file, "field 'listFile'", NoScrollListView.class);
    target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
    // One lookup serves both the field and the listener, so the same View instance is cast and
    // wired.
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    viewBtQd = view;
    // The debouncing listener suppresses rapid repeated clicks, so one quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is assigned here; the back view only gets a listener, so onViewClicked must branch
    // on the view id.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    viewHeaderBack = view;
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
    JsJcDetail target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.etMc = null;
    target.etJcsj = null;
    target.etWsqk = null;
    target.etSybj = null;
    target.etBzr = null;
    target.etSczp = null;
    target.listFile = null;
    target.etSp = null;
    target.btQd = null;

    // Listeners are removed so the views stop holding references to the cleared target.
    viewBtQd.setOnClickListener(null);
    viewBtQd = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
