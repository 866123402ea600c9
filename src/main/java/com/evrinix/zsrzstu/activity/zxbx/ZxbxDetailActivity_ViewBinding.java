/*
 * Connects the detail screen's layout to the activity. Each bound field is looked up in the layout
 * and cast to its declared type, and a click listener is attached to back, the five score buttons
 * and submit, each forwarding to onViewClicked. unbind reverses this: it clears every field and
 * listener and allows only one call.
 */
package com.evrinix.zsrzstu.activity.zxbx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.view.NoScrollGridView;

public class ZxbxDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private ZxbxDetailActivity target;

  /**
   * Views that got click listeners are kept so unbind can detach those listeners again.
   */
  private View headerBackView;
  private View rb1View;
  private View rb2View;
  private View rb3View;
  private View rb4View;
  private View rb5View;
  private View btQdView;

  @UiThread
  public ZxbxDetailActivity_ViewBinding(ZxbxDetailActivity target) {
    // The window's decor view is used as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZxbxDetailActivity_ViewBinding(final ZxbxDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onViewClicked'");
    target.headerBack = Utils.castView(view, R.id.header_back, "field 'headerBack'", TextView.class);
    headerBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread resets it, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Finds and casts in one step; a view of the wrong type throws an exception that names the
    // field.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", TextView.class);
    // viewTemp is kept as a plain View, so no cast is needed.
    target.viewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'viewTemp'");
    target.etBt = Utils.findRequiredViewAsType(source, R.id.et_bt, "field 'etBt'", EditText.class);
    target.etNr = Utils.findRequiredViewAsType(source, R.id.et_nr, "field 'etNr'", EditText.class);
    target.etBxdz = Utils.findRequiredViewAsType(source, R.id.et_bxdz, "field 'etBxdz'", EditText.class);
    target.etBxrxm = Utils.findRequiredViewAsType(source, R.id.et_bxrxm, "field 'etBxrxm'", EditText.class);
    target.etBxrdh = Utils.findRequiredViewAsType(source, R.id.et_bxrdh, "field 'etBxrdh'", EditText.class);
    target.etPjf = Utils.findRequiredViewAsType(source, R.id.et_pjf, "field 'etPjf'", EditText.class);
    target.etPj = Utils.findRequiredViewAsType(source, R.id.et_pj, "field 'etPj'", EditText.class);
    target.etBxfl = Utils.findRequiredViewAsType(source, R.id.et_bxfl, "field 'etBxfl'", EditText.class);
    target.etSczp = Utils.findRequiredViewAsType(source, R.id.et_sczp, "field 'etSczp'", Button.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    // All five score buttons forward to the same handler, which reads the clicked view's id to
    // pick the score.
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb3, "field 'rb3' and method 'onViewClicked'");
    target.rb3 = Utils.castView(view, R.id.rb3, "field 'rb3'", RadioButton.class);
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb4, "field 'rb4' and method 'onViewClicked'");
    target.rb4 = Utils.castView(view, R.id.rb4, "field 'rb4'", RadioButton.class);
    rb4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb5, "field 'rb5' and method 'onViewClicked'");
    target.rb5 = Utils.castView(view, R.id.rb5, "field 'rb5'", RadioButton.class);
    rb5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // etPjnr supplies the comment text that submit posts.
    target.etPjnr = Utils.findRequiredViewAsType(source, R.id.et_pjnr, "field 'etPjnr'", EditText.class);
    // The submit button gets the same debounced forwarding, so a double tap sends one request.
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    btQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linPj = Utils.findRequiredViewAsType(source, R.id.lin_pj, "field 'linPj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxbxDetailActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once the bindings end.
    target.headerBack = null;
    target.headerTitle = null;
    target.headerRight = null;
    target.viewTemp = null;
    target.etBt = null;
    target.etNr = null;
    target.etBxdz = null;
    target.etBxrxm = null;
    target.etBxrdh = null;
    target.etPjf = null;
    target.etPj = null;
    target.etBxfl = null;
    target.etSczp = null;
    target.gridview = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.etPjnr = null;
    target.btQd = null;
    target.linPj = null;

    // Listeners are removed so clicks after unbind no longer call into the activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    rb4View.setOnClickListener(null);
    rb4View = null;
    rb5View.setOnClickListener(null);
    rb5View = null;
    btQdView.setOnClickListener(null);
    btQdView = null;
  }
}
