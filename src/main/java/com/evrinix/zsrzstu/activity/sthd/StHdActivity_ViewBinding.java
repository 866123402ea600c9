/*
 * Looks up fifteen views of StHdActivity's form into its fields and attaches a click listener to
 * eight views. Every listener calls the activity's one onViewClicked, which has to branch on the
 * id of the view it gets. unbind clears all fifteen fields and all eight listeners. It works only
 * once and throws if called again.
 */
package com.evrinix.zsrzstu.activity.sthd;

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

public class StHdActivity_ViewBinding implements Unbinder {
  private StHdActivity target;

  /**
   * Each of these eight fields keeps a clickable view so unbind can remove its listener later. The
   * header back view appears only here, never in the activity.
   */
  private View viewHeaderRight;

  private View viewEtKssj;

  private View viewEtHdyb;

  private View viewEtFqzz;

  private View viewEtJb;

  private View viewEtSczp;

  private View viewBtQd;

  private View viewHeaderBack;

  @UiThread
  public StHdActivity_ViewBinding(StHdActivity target) {
    // The decor view is the lookup root, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StHdActivity_ViewBinding(final StHdActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so one lookup
    // serves both uses. The error text names both.
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
    viewHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves every clickable view; it tells them apart only by the view passed in.
        target.onViewClicked(v);
      }
    });
    target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
    target.etHddd = Utils.findRequiredViewAsType(source, R.id.et_hddd, "field 'etHddd'", EditText.class);
    target.etHdnr = Utils.findRequiredViewAsType(source, R.id.et_hdnr, "field 'etHdnr'", EditText.class);
    target.etZdls = Utils.findRequiredViewAsType(source, R.id.et_zdls, "field 'etZdls'", EditText.class);
    // etKssj is an EditText that is also a click target, so a tap on it reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_kssj, "field 'etKssj' and method 'onViewClicked'");
    target.etKssj = Utils.castView(view, R.id.et_kssj, "field 'etKssj'", EditText.class);
    viewEtKssj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etHdsc = Utils.findRequiredViewAsType(source, R.id.et_hdsc, "field 'etHdsc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_hdyb, "field 'etHdyb' and method 'onViewClicked'");
    target.etHdyb = Utils.castView(view, R.id.et_hdyb, "field 'etHdyb'", EditText.class);
    viewEtHdyb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_fqzz, "field 'etFqzz' and method 'onViewClicked'");
    target.etFqzz = Utils.castView(view, R.id.et_fqzz, "field 'etFqzz'", EditText.class);
    viewEtFqzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jb, "field 'etJb' and method 'onViewClicked'");
    target.etJb = Utils.castView(view, R.id.et_jb, "field 'etJb'", EditText.class);
    viewEtJb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_sczp, "field 'etSczp' and method 'onViewClicked'");
    // Although the name starts with "et", this view is cast to Button, and the layout must declare
    // a Button with this id.
    target.etSczp = Utils.castView(view, R.id.et_sczp, "field 'etSczp'", Button.class);
    viewEtSczp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only; it gets no click listener here.
    target.listFile = Utils.findRequiredViewAsType(source, R.id.list_file, "field 'listFile'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    viewBtQd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found without a listener, unlike the nearby clickable fields.
    target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
    // The back view is bound only for its click and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    viewHeaderBack = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one was
    // handled.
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
    StHdActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds none of the fifteen bound views.
    target.headerTitle = null;
    target.headerRight = null;
    target.etMc = null;
    target.etHddd = null;
    target.etHdnr = null;
    target.etZdls = null;
    target.etKssj = null;
    target.etHdsc = null;
    target.etHdyb = null;
    target.etFqzz = null;
    target.etJb = null;
    target.etSczp = null;
    target.listFile = null;
    target.btQd = null;
    target.etSp = null;

    // Every listener closes over target, so removing them keeps these views from holding on to the
    // activity.
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
    viewEtKssj.setOnClickListener(null);
    viewEtKssj = null;
    viewEtHdyb.setOnClickListener(null);
    viewEtHdyb = null;
    viewEtFqzz.setOnClickListener(null);
    viewEtFqzz = null;
    viewEtJb.setOnClickListener(null);
    viewEtJb = null;
    viewEtSczp.setOnClickListener(null);
    viewEtSczp = null;
    viewBtQd.setOnClickListener(null);
    viewBtQd = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
