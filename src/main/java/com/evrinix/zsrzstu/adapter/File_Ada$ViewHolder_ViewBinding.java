/*
 * Copies the four views of one list row, found by id in source, into a File_Ada.ViewHolder and
 * clears them again on unbind, so the holder's fields are usable right after construction.
 */
package com.evrinix.zsrzstu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.zsrzstu.R;

public class File_Ada$ViewHolder_ViewBinding implements Unbinder {
  private File_Ada.ViewHolder target;

  @UiThread
  public File_Ada$ViewHolder_ViewBinding(File_Ada.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or belongs to a view of another class,
    // so the item_file layout must contain all four ids.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.file = Utils.findRequiredViewAsType(source, R.id.file, "field 'file'", TextView.class);
    target.fileDelete = Utils.findRequiredViewAsType(source, R.id.file_delete, "field 'fileDelete'", ImageView.class);
    target.mailFile = Utils.findRequiredViewAsType(source, R.id.mail_file, "field 'mailFile'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    File_Ada.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.file = null;
    target.fileDelete = null;
    target.mailFile = null;
  }
}
