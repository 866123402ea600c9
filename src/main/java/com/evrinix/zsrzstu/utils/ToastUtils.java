/*
 * Shows short or long toasts using the Context from MyApplication.getContext(), so callers need
 * not pass a Context of their own.
 */
package com.evrinix.zsrzstu.utils;

import android.widget.Toast;

import com.evrinix.zsrzstu.MyApplication;

/**
 * 不需要 Context 的提示
 */
public class ToastUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
