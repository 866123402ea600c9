/*
 * Connects the repair-detail screen's views to fields on a GybxDetailActivity and sends clicks on
 * seven of those views to its onViewClicked method. The constructor looks up each view by id in
 * the given root, checks its type and stores it on the activity. For the back header, the five
 * rating radio buttons and the confirm button it also keeps the view here and attaches a
 * debouncing click listener. unbind reverses this once: it clears the activity's view fields, then
 * detaches and drops the seven kept click views.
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

public class GybxDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means unbind has already run.
   */
  private GybxDetailActivity target;

  /**
   * This and the following six fields hold the views that got click listeners, so that unbind can
   * detach them without another lookup.
   */
  private View headerBackClickView;

  private View rb1ClickView;

  private View rb2ClickView;

  private View rb3ClickView;

  private View rb4ClickView;

  private View rb5ClickView;

  private View btQdClickView;

  @UiThread
  public GybxDetailActivity_ViewBinding(GybxDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GybxDetailActivity_ViewBinding(final GybxDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both stored and clickable are looked up once with findRequiredView and then
    // cast, so the same View instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onViewClicked'");
    target.headerBack = Utils.castView(view, R.id.header_back, "field 'headerBack'", TextView.class);
    headerBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and type-checked in one call, and no listener is kept for
    // them.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", TextView.class);
    // viewTemp stays a plain View because no narrower type is requested.
    target.viewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'viewTemp'");
    target.etBt = Utils.findRequiredViewAsType(source, R.id.et_bt, "field 'etBt'", EditText.class);
    target.etNr = Utils.findRequiredViewAsType(source, R.id.et_nr, "field 'etNr'", EditText.class);
    target.etBxdz = Utils.findRequiredViewAsType(source, R.id.et_bxdz, "field 'etBxdz'", EditText.class);
    target.etBxrxm = Utils.findRequiredViewAsType(source, R.id.et_bxrxm, "field 'etBxrxm'", EditText.class);
    target.etBxrdh = Utils.findRequiredViewAsType(source, R.id.et_bxrdh, "field 'etBxrdh'", EditText.class);
    target.etPjf = Utils.findRequiredViewAsType(source, R.id.et_pjf, "field 'etPjf'", EditText.class);
    target.etPj = Utils.findRequiredViewAsType(source, R.id.et_pj, "field 'etPj'", EditText.class);
    target.etBxfl = Utils.findRequiredViewAsType(source, R.id.et_bxfl, "field 'etBxfl'", EditText.class);
    // etSczp is checked as a Button even though its id is prefixed like the EditText fields.
    target.etSczp = Utils.findRequiredViewAsType(source, R.id.et_sczp, "field 'etSczp'", Button.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    // All five radio buttons, like the back header and confirm button, route to the same
    // onViewClicked, which has to tell them apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    rb1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    rb2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb3, "field 'rb3' and method 'onViewClicked'");
    target.rb3 = Utils.castView(view, R.id.rb3, "field 'rb3'", RadioButton.class);
    rb3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb4, "field 'rb4' and method 'onViewClicked'");
    target.rb4 = Utils.castView(view, R.id.rb4, "field 'rb4'", RadioButton.class);
    rb4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb5, "field 'rb5' and method 'onViewClicked'");
    target.rb5 = Utils.castView(view, R.id.rb5, "field 'rb5'", RadioButton.class);
    rb5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPjnr = Utils.findRequiredViewAsType(source, R.id.et_pjnr, "field 'etPjnr'", EditText.class);
    // The confirm button is bound after etPjnr but follows the same stored-view-plus-listener
    // pattern.
    view = Utils.findRequiredView(source, R.id.bt_qd, "field 'btQd' and method 'onViewClicked'");
    target.btQd = Utils.castView(view, R.id.bt_qd, "field 'btQd'", Button.class);
    btQdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linPj is the last field set, and the constructor attaches no listener to it.
    target.linPj = Utils.findRequiredViewAsType(source, R.id.lin_pj, "field 'linPj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GybxDetailActivity target = this.target;
    // A second call to unbind fails here before touching any field, because target was set to null
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a failure further down still leaves this binder marked as unbound.
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object lives
    // on.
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

    // Removing each listener drops that listener's reference to the activity before the stored
    // view is released.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    rb1ClickView.setOnClickListener(null);
    rb1ClickView = null;
    rb2ClickView.setOnClickListener(null);
    rb2ClickView = null;
    rb3ClickView.setOnClickListener(null);
    rb3ClickView = null;
    rb4ClickView.setOnClickListener(null);
    rb4ClickView = null;
    rb5ClickView.setOnClickListener(null);
    rb5ClickView = null;
    btQdClickView.setOnClickListener(null);
    btQdClickView = null;
  }
}
