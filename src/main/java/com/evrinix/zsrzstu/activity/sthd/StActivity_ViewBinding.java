/*
 * Connects StActivity's annotated fields and click handler to its layout in the way ButterKnife
 * does. The constructor finds each view by id, casts it to the field's type and assigns it into
 * the activity. For the seven clickable ids it also attaches a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind reverses all of this, using the saved view references to
 * detach listeners.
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
import com.evrinix.zsrzstu.view.NoScrollGridView;

public class StActivity_ViewBinding implements Unbinder {
  private StActivity target;

  /**
   * These view fields exist only so unbind can clear the listener on each clickable view.
   */
  private View viewHeaderRight;

  private View viewEtLb;

  private View viewEtZdls;

  private View viewEtHdbm;

  private View viewEtSczp;

  private View viewBtQd;

  private View viewHeaderBack;

  @UiThread
  public StActivity_ViewBinding(StActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView, as
    // StActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StActivity_ViewBinding(final StActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or of another type; the description string names the field in
    // that error.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // Clickable views that are also fields are looked up once and then cast, so the same instance
    // gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", TextView.class);
    viewHeaderRight = view;
    // The debouncing listener drops a click that arrives before the previous one has been let
    // through again, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_lb, "field 'etLb' and method 'onViewClicked'");
    target.etLb = Utils.castView(view, R.id.et_lb, "field 'etLb'", EditText.class);
    viewEtLb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'etLxdh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_zdls, "field 'etZdls' and method 'onViewClicked'");
    target.etZdls = Utils.castView(view, R.id.et_zdls, "field 'etZdls'", EditText.class);
    viewEtZdls = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_hdbm, "field 'etHdbm' and method 'onViewClicked'");
    target.etHdbm = Utils.castView(view, R.id.et_hdbm, "field 'etHdbm'", EditText.class);
    viewEtHdbm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etStjj = Utils.findRequiredViewAsType(source, R.id.et_stjj, "field 'etStjj'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_sczp, "field 'etSczp' and method 'onViewClicked'");
    target.etSczp = Utils.castView(view, R.id.et_sczp, "field 'etSczp'", Button.class);
    viewEtSczp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listFile = Utils.findRequiredViewAsType(source, R.id.list_file, "field 'listFile'", NoScrollGridView.class);
    target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    viewBtQd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // header_back has a listener but no field, so only the view reference is kept.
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
    StActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerRight = null;
    target.etMc = null;
    target.etLb = null;
    target.etLxdh = null;
    target.etZdls = null;
    target.etHdbm = null;
    target.etStjj = null;
    target.etSczp = null;
    target.listFile = null;
    target.etSp = null;
    target.btQd = null;

    // Clearing the listeners stops the anonymous classes, which hold target, from calling into it
    // after unbind.
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
    viewEtLb.setOnClickListener(null);
    viewEtLb = null;
    viewEtZdls.setOnClickListener(null);
    viewEtZdls = null;
    viewEtHdbm.setOnClickListener(null);
    viewEtHdbm = null;
    viewEtSczp.setOnClickListener(null);
    viewEtSczp = null;
    viewBtQd.setOnClickListener(null);
    viewBtQd = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
