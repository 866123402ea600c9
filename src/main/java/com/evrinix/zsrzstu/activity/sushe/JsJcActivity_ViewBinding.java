/*
 * Connects JsJcActivity's fields to the views in a given root. Clicks on the header back and right
 * views, the time field, the photo button, the recipient field and the submit button all go to
 * target.onViewClicked(v), which picks the action by view id. Each clickable view is kept in its
 * own field so that unbind() can detach its listener; unbind() also nulls every bound field and
 * may run only once.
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
import com.evrinix.zsrzstu.view.NoScrollGridView;

public class JsJcActivity_ViewBinding implements Unbinder {
  private JsJcActivity target;

  /**
   * Views that carry a click listener, held only so that unbind() can remove it.
   */
  private View viewHeaderRight;

  private View viewEtJcsj;

  private View viewEtSczp;

  private View viewBtQd;

  private View viewEtSp;

  private View viewHeaderBack;

  @UiThread
  public JsJcActivity_ViewBinding(JsJcActivity target) {
    // Binds against the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JsJcActivity_ViewBinding(final JsJcActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // A view that is both a field and a click source is found once as a plain View and then cast,
    // so a missing id or a wrong type fails here with a message naming the field.
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
    viewHeaderRight = view;
    // The debounced listener passes the clicked view along, so the activity's switch on getId()
    // decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_jcsj, "field 'etJcsj' and method 'onViewClicked'");
    target.etJcsj = Utils.castView(view, R.id.et_jcsj, "field 'etJcsj'", EditText.class);
    viewEtJcsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etWsqk = Utils.findRequiredViewAsType(source, R.id.et_wsqk, "field 'etWsqk'", EditText.class);
    target.etSybj = Utils.findRequiredViewAsType(source, R.id.et_sybj, "field 'etSybj'", EditText.class);
    target.etBzr = Utils.findRequiredViewAsType(source, R.id.et_bzr, "field 'etBzr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_sczp, "field 'etSczp' and method 'onViewClicked'");
    target.etSczp = Utils.castView(view, R.id.et_sczp, "field 'etSczp'", Button.class);
    viewEtSczp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.et_sp, "field 'etSp' and method 'onViewClicked'");
    target.etSp = Utils.castView(view, R.id.et_sp, "field 'etSp'", EditText.class);
    viewEtSp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    viewBtQd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // header_back has no field in the activity; it is looked up only for its listener.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JsJcActivity target = this.target;
    // Bindings can be cleared once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerRight = null;
    target.etMc = null;
    target.etJcsj = null;
    target.etWsqk = null;
    target.etSybj = null;
    target.etBzr = null;
    target.etSczp = null;
    target.gridview = null;
    target.etSp = null;
    target.btQd = null;

    // Listeners are detached so the views stop holding listeners that point back at the activity
    // after unbinding.
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
    viewEtJcsj.setOnClickListener(null);
    viewEtJcsj = null;
    viewEtSczp.setOnClickListener(null);
    viewEtSczp = null;
    viewEtSp.setOnClickListener(null);
    viewEtSp = null;
    viewBtQd.setOnClickListener(null);
    viewBtQd = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
