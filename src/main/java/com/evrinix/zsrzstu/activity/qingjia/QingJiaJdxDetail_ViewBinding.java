/*
 * Assigns the activity's annotated fields to views found under a root view, and routes clicks on
 * header_back and bt_qd to onViewClicked; unbind undoes both. The one-argument constructor uses
 * the activity window's decor view as that root, so it only finds the views once the content view
 * is set. All fields are assigned first, and the two click listeners are attached after them.
 */
package com.evrinix.zsrzstu.activity.qingjia;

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

public class QingJiaJdxDetail_ViewBinding implements Unbinder {
  private QingJiaJdxDetail target;

  /**
   * Both clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131296325;

  private View view2131296483;

  @UiThread
  public QingJiaJdxDetail_ViewBinding(QingJiaJdxDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QingJiaJdxDetail_ViewBinding(final QingJiaJdxDetail target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type. The layout must therefore contain every id listed here.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", TextView.class);
    target.etXm = Utils.findRequiredViewAsType(source, R.id.et_xm, "field 'etXm'", EditText.class);
    target.etJtsy = Utils.findRequiredViewAsType(source, R.id.et_jtsy, "field 'etJtsy'", EditText.class);
    target.etKssj = Utils.findRequiredViewAsType(source, R.id.et_kssj, "field 'etKssj'", EditText.class);
    target.etJssj = Utils.findRequiredViewAsType(source, R.id.et_jssj, "field 'etJssj'", EditText.class);
    target.etFzr = Utils.findRequiredViewAsType(source, R.id.et_fzr, "field 'etFzr'", EditText.class);
    target.etFzrdh = Utils.findRequiredViewAsType(source, R.id.et_fzrdh, "field 'etFzrdh'", EditText.class);
    target.etGrdh = Utils.findRequiredViewAsType(source, R.id.et_grdh, "field 'etGrdh'", EditText.class);
    target.etQjqx = Utils.findRequiredViewAsType(source, R.id.et_qjqx, "field 'etQjqx'", EditText.class);
    target.etSczp = Utils.findRequiredViewAsType(source, R.id.et_sczp, "field 'etSczp'", Button.class);
    target.listFile = Utils.findRequiredViewAsType(source, R.id.list_file, "field 'listFile'", NoScrollListView.class);
    target.etSp = Utils.findRequiredViewAsType(source, R.id.et_sp, "field 'etSp'", EditText.class);
    target.listYj = Utils.findRequiredViewAsType(source, R.id.list_yj, "field 'listYj'", NoScrollListView.class);
    // bt_qd is looked up once and serves both as the btQd field and as the click source.
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    view2131296325 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onViewClicked'");
    view2131296483 = view;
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
    QingJiaJdxDetail target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so they no longer refer to the released views.
    target.headerTitle = null;
    target.headerRight = null;
    target.etXm = null;
    target.etJtsy = null;
    target.etKssj = null;
    target.etJssj = null;
    target.etFzr = null;
    target.etFzrdh = null;
    target.etGrdh = null;
    target.etQjqx = null;
    target.etSczp = null;
    target.listFile = null;
    target.etSp = null;
    target.listYj = null;
    target.btQd = null;

    // Removing the listeners drops their references back to the activity.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
