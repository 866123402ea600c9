/*
 * Wires the login screen's views to fields of a LoginActivity, routes five clickable views to its
 * single onViewClicked(View) handler, and undoes all of it in unbind(). Every lookup goes through
 * ButterKnife's Utils, which throw when an id is missing from the layout or the view has the wrong
 * type, so the layout must hold every id used here. unbind() may run only once.
 */
package com.evrinix.zsrzstu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.lock.ExpandLockView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each *ClickView field keeps the view that got a listener so unbind() can detach it, including
   * views such as login_forget that have no field on the activity.
   */
  private View loginBtnClickView;

  private View loginForgetClickView;

  private View loginKnowClickView;

  private View loginHideDisplayPasswordClickView;

  private View textMmdlClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
    // One lookup serves both the loginBtn field and its click listener, and the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    // castView checks the type, so a view at login_btn that is not a Button throws here.
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread's next turn, so a
    // fast double tap reaches onViewClicked once; the handler tells the views apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_hide_display_password, "field 'login_hide_display_password' and method 'onViewClicked'");
    target.login_hide_display_password = Utils.castView(view, R.id.login_hide_display_password, "field 'login_hide_display_password'", ImageView.class);
    loginHideDisplayPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lockviewExpand = Utils.findRequiredViewAsType(source, R.id.lockviewExpand, "field 'lockviewExpand'", ExpandLockView.class);
    target.linLog = Utils.findRequiredViewAsType(source, R.id.lin_log, "field 'linLog'", LinearLayout.class);
    target.relSs = Utils.findRequiredViewAsType(source, R.id.rel_ss, "field 'relSs'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_mmdl, "field 'textMmdl' and method 'onViewClicked'");
    target.textMmdl = Utils.castView(view, R.id.text_mmdl, "field 'textMmdl'", TextView.class);
    textMmdlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login_forget and login_know are click targets only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.login_forget, "method 'onViewClicked'");
    loginForgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_know, "method 'onViewClicked'");
    loginKnowClickView = view;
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
    LoginActivity target = this.target;
    // target is read and cleared before any other work, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code in the activity that reads these fields after unbind gets null.
    target.loginUsername = null;
    target.loginPassword = null;
    target.loginCheck = null;
    target.loginBtn = null;
    target.login_hide_display_password = null;
    target.lockviewExpand = null;
    target.linLog = null;
    target.relSs = null;
    target.textMmdl = null;

    // Each listener reaches the activity through target, so it is removed before the view
    // reference is dropped.
    loginBtnClickView.setOnClickListener(null);
    loginBtnClickView = null;
    loginHideDisplayPasswordClickView.setOnClickListener(null);
    loginHideDisplayPasswordClickView = null;
    textMmdlClickView.setOnClickListener(null);
    textMmdlClickView = null;
    loginForgetClickView.setOnClickListener(null);
    loginForgetClickView = null;
    loginKnowClickView.setOnClickListener(null);
    loginKnowClickView = null;
  }
}
