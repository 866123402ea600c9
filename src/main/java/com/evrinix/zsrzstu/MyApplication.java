/*
 * Holds process-wide values that onCreate sets once: the application context, the fixed request
 * token and two folders under external storage. The static getters only read them, so
 * getContext(), DATA_PATH and BASE_PATH stay null until onCreate has run.
 */
package com.evrinix.zsrzstu;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

/**
 * 应用入口：保存全局 Context、接口 token 和图片/下载目录
 */
public class MyApplication extends Application {

    /** 接口令牌：登录前也要带上，所以是应用固定的值 */
    private static final String TOKEN = "zsrzstu";
    /** 拍照和相册图片的目录（不带结尾的 "/"） */
    public static String DATA_PATH;
    /** 附件下载目录（不带结尾的 "/"） */
    public static String BASE_PATH;

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stores the application context, which lives as long as the process, rather than any
        // activity.
        context = getApplicationContext();
        DATA_PATH = Environment.getExternalStorageDirectory().getPath() + "/zsrzstu";
        BASE_PATH = Environment.getExternalStorageDirectory().getPath() + "/CJPT";
    }

    public static Context getContext() {
        return context;
    }

    public static String getToken() {
        return TOKEN;
    }
}
