/*
 * Shows the about screen with the installed app's version name, read from the package manager for
 * this app's own package. The header back button closes it.
 */
package com.evrinix.zsrzstu.activity.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;

/**
 * 关于：应用名称和版本
 */
public class About_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.header_title)).setText("关于");
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Looking up the app's own package is expected to succeed, but the checked exception still
        // has to be caught. If it is thrown, the version text keeps its layout default and the
        // screen still opens.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本号：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
