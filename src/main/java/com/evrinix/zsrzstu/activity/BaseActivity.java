package com.evrinix.zsrzstu.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 所有页面的基类，各页面自己画标题栏
 */
public class BaseActivity extends AppCompatActivity {
}
