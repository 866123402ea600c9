/*
 * Finds each bound view of UploadPhotosActivity by id and assigns it to the matching field,
 * failing with a message naming the field if a view is absent or of the wrong type. unbind sets
 * all those fields to null and rejects a second call.
 */
package com.evrinix.zsrzstu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class UploadPhotosActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fields; it becomes null after the first unbind.
   */
  private UploadPhotosActivity target;

  @UiThread
  public UploadPhotosActivity_ViewBinding(UploadPhotosActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPhotosActivity_ViewBinding(UploadPhotosActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the string is used in that error
    // message.
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'headerBack'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.viewTemp = Utils.findRequiredView(source, R.id.view_temp, "field 'viewTemp'");
    target.btQd = Utils.findRequiredViewAsType(source, R.id.bt_qd, "field 'btQd'", Button.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etClassname = Utils.findRequiredViewAsType(source, R.id.et_classname, "field 'etClassname'", EditText.class);
    target.etSchoolname = Utils.findRequiredViewAsType(source, R.id.et_schoolname, "field 'etSchoolname'", EditText.class);
    target.etZhuanname = Utils.findRequiredViewAsType(source, R.id.et_zhuanname, "field 'etZhuanname'", EditText.class);
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'etGrade'", EditText.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", EditText.class);
    target.imageImage = Utils.findRequiredViewAsType(source, R.id.image_image, "field 'imageImage'", ImageView.class);
    target.btPz = Utils.findRequiredViewAsType(source, R.id.bt_pz, "field 'btPz'", Button.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotosActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any repeat call fails at the check above.
    this.target = null;

    target.headerBack = null;
    target.headerTitle = null;
    target.headerRight = null;
    target.viewTemp = null;
    target.btQd = null;
    target.etName = null;
    target.etNumber = null;
    target.etClassname = null;
    target.etSchoolname = null;
    target.etZhuanname = null;
    target.etGrade = null;
    target.etSex = null;
    target.imageImage = null;
    target.btPz = null;
    target.imageIcon = null;
    target.textNumber = null;
  }
}
