/*
 * Base activity that, right after standard creation, calls StatusBarUtil's fragment transparency
 * helper with itself and a null view, so every subclass gets that setup.
 */
package com.evrinix.zsrzstu.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evrinix.zsrzstu.utils.StatusBarUtil;

public class BaseFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }
}
