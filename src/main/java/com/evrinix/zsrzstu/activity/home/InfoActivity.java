/*
 * Shows the student record stored in the "info" preferences file as read-only text, one view per
 * key, with a back button that closes the screen.
 */
package com.evrinix.zsrzstu.activity.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;

/**
 * 个人信息：登录时存下的学籍信息
 */
public class InfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ((TextView) findViewById(R.id.header_title)).setText("个人信息");
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read once in onCreate, so changes to the file while the screen is open appear only after
        // it is reopened; a missing key shows as empty text.
        SharedPreferences preferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        ((TextView) findViewById(R.id.tv_xm)).setText(preferences.getString("xm", ""));
        ((TextView) findViewById(R.id.tv_xb)).setText(preferences.getString("xb", ""));
        ((TextView) findViewById(R.id.tv_xh)).setText(preferences.getString("xh", ""));
        ((TextView) findViewById(R.id.tv_ksh)).setText(preferences.getString("ksh", ""));
        ((TextView) findViewById(R.id.tv_cid)).setText(preferences.getString("cid", ""));
        ((TextView) findViewById(R.id.tv_xymc)).setText(preferences.getString("xymc", ""));
        ((TextView) findViewById(R.id.tv_zymc)).setText(preferences.getString("zymc", ""));
        ((TextView) findViewById(R.id.tv_bjmc)).setText(preferences.getString("bjmc", ""));
        ((TextView) findViewById(R.id.tv_nj)).setText(preferences.getString("nj", ""));
    }
}
