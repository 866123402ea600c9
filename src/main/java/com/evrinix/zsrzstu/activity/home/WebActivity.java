/*
 * Opens the "url" extra in a WebView under a header titled with the "tag" extra; the back header
 * closes the activity.
 */
package com.evrinix.zsrzstu.activity.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;

/**
 * 应用内网页：extra "tag" 是标题，"url" 是地址
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.header_title)).setText(getIntent().getStringExtra("tag"));
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webview);
        // Pages that rely on scripts and DOM storage need both settings enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a client set, links clicked in the page load in this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
