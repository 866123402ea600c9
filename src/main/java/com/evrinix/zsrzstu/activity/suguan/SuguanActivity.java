/*
 * Opens a web page whose address is the url extra followed by the student's id card number from
 * the info preferences, under a header titled by the tag extra. The WebView is built in code and
 * added to the lin container. A load error reveals the text view with the error description, and
 * the back button finishes the screen.
 */
package com.evrinix.zsrzstu.activity.suguan;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;

/**
 * 宿管管理等 H5 页面：extra "tag" 是标题，"url" 以 "idCard=" 结尾，后面接上学生的身份证号
 */
public class SuguanActivity extends BaseActivity {
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.text)
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suguan);
        ButterKnife.bind(this);
        headerTitle.setText(getIntent().getStringExtra("tag"));
        // When cid is missing, nothing is appended, so the page loads with an empty value after
        // idCard=.
        String idCard = getSharedPreferences("info", Context.MODE_PRIVATE).getString("cid", "");

        WebView webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lin.addView(webView);
        // Turns on JavaScript and DOM storage for the page; WebView leaves both off by default.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                text.setVisibility(View.VISIBLE);
                text.setText("页面加载失败！" + description);
            }
        });
        // If the url extra is absent, Java string concatenation makes the address begin with the
        // text null.
        webView.loadUrl(getIntent().getStringExtra("url") + idCard);
    }

    @OnClick(R.id.header_back)
    public void onViewClicked() {
        finish();
    }
}
