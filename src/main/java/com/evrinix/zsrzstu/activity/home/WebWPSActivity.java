/*
 * Downloads a file from the "url" extra into MyApplication.BASE_PATH under the name in the "tag"
 * extra, then asks another app to open it. Progress is reported in a text view. The screen reuses
 * the web layout with the WebView hidden. onResponse passes the saved file to open, which builds a
 * view intent whose Uri form depends on the platform version.
 */
package com.evrinix.zsrzstu.activity.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 打开服务器上的文档：extra "tag" 是带扩展名的文件名（也是标题），"url" 是地址；下载到 BASE_PATH 后交给能打开它的应用
 */
public class WebWPSActivity extends BaseActivity {

    /**
     * Status text shown in place of the WebView; updated by the download callbacks and by open.
     */
    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        final String name = getIntent().getStringExtra("tag");
        ((TextView) findViewById(R.id.header_title)).setText(name);
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.webview).setVisibility(View.GONE);
        text = (TextView) findViewById(R.id.text);
        text.setVisibility(View.VISIBLE);
        text.setText("正在下载" + name);
        OkHttpUtils.get().url(getIntent().getStringExtra("url")).build()
                .execute(new FileCallBack(MyApplication.BASE_PATH, name) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        text.setText("下载失败！");
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        text.setText("已下载到" + file.getPath());
                        open(file);
                    }
                });
    }

    private void open(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.evrinix.zsrzstu.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, Utils.getType(file.getPath()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app accepts this type; the downloaded file stays where it
            // was saved.
            text.setText("没有能打开" + file.getName() + "的应用");
        }
    }
}
