/*
 * Connects RiBaoDetail's thirteen view fields to its layout and routes taps on bt_qd and
 * header_back to onViewClicked. It uses ids that RiBaoActivity's binding also uses, but here
 * et_rq, et_sp and et_sczp get no click listener. It also binds a NoScrollListView at list_file
 * instead of a grid. unbind clears the fields, then detaches the two listeners, and throws on a
 * second call.
 */
package com.evrinix.zsrzstu.activity.ribao;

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

public class RiBaoDetail_ViewBinding implements Unbinder {
  private RiBaoDetail target;

  private View headerBackClickView;

  private View btQdClickView;

  @UiThread
  public RiBaoDetail_ViewBinding(RiBaoDetail target) {
    // The decor view is searched, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiBaoDetail_ViewBinding(final RiBaoDetail target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.etRq = Utils.findRequiredViewAsType(source, R.id.et_rq, "field 'etRq'", EditText.class);
    target.etYwc = Utils.findRequiredViewAsType(source, R.id.et_ywc, "field 'etYwc'", EditText.class);
    target.etSy = Utils.findRequiredViewAsType(source, R.id.et_sy, "field 'etSy'", EditText.class);
    target.etXxt = Utils.findRequiredViewAsType(source, R.id.et_xxt, "field 'etXxt'", EditText.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
    // bt_qd is looked up once and used both as the btQd field and as the click source, so both
    // refer to the same Button.
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    btQdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
    target.listFile = Utils.findRequiredViewAsType(source, R.id.list_file, "field 'listFile'", NoScrollListView.class);
    // et_sczp must be a Button here too, though it is bound only as a field.
    target.etSczp = Utils.findRequiredViewAsType(source, R.id.et_sczp, "field 'etSczp'", Button.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // An absent header_back id throws during binding, so the layout must contain it even though no
    // field refers to it.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    headerBackClickView = view;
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
    RiBaoDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.etRq = null;
    target.etYwc = null;
    target.etSy = null;
    target.etXxt = null;
    target.etBz = null;
    target.btQd = null;
    target.etSp = null;
    target.listFile = null;
    target.etSczp = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;

    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    // Clearing listeners lets the views drop their reference to this binding and, through it, to
    // the activity.
    btQdClickView.setOnClickListener(null);
    btQdClickView = null;
  }
}
