// Stand-in for com.leon:lfilepickerlibrary 1.x (LFilePicker): only the members this app calls.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

/** Opens the picker; the result Intent carries the picked paths as the String list "paths". */
public class LFilePicker {
    private Activity activity;
    private int requestCode;
    private String startPath;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public LFilePicker withStartPath(String startPath) {
        this.startPath = startPath;
        return this;
    }

    public void start() {
        if (activity == null) {
            throw new IllegalStateException("withActivity was not called");
        }
        Intent intent = new Intent(activity, LFilePickerActivity.class);
        if (startPath != null) {
            intent.putExtra(LFilePickerActivity.EXTRA_START_PATH, startPath);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
