/*
 * Loads one article by the "id" extra and fills its title, sender, time, number, attachment and
 * HTML body. onCreate binds the annotated views, then initData posts the token and id. The reply
 * is used only when its "error" value reads "0"; otherwise its "message" is shown.
 */
package com.evrinix.zsrzstu.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.data.ConstantURL;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 文章详情：extra "id" 是文章编号
 */
public class WzDetail extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind, so they cannot be private.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fwr)
    TextView tvFwr;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.tv_wh)
    TextView tvWh;
    @BindView(R.id.tv_fj)
    TextView tvFj;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.header_back)
    TextView headerBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wz_detail);
        // Must follow setContentView, since binding looks the ids up in the inflated content and
        // throws if one is missing.
        ButterKnife.bind(this);
        context = this;
        headerTitle.setText("详情");
        initData();
    }

    private void initData() {
        OkHttpUtils
                .post()
                .url(ConstantURL.WZXQ)
                .addParams("token", MyApplication.getToken())
                .addParams("id", getIntent().getStringExtra("id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("文章详情------>", response);
                            JSONObject jsonObject = new JSONObject(response);
                            // getString turns a numeric 0 into "0", so both a number and a string
                            // zero count as success; a missing "error" key throws into the catch.
                            if (!"0".equals(jsonObject.getString("error"))) {
                                Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Reached only on success; a missing "data" object also throws into
                            // the catch.
                            JSONObject data = jsonObject.getJSONObject("data");
                            tvTitle.setText(data.optString("title"));
                            tvFwr.setText("发文人：" + data.optString("adduser"));
                            tvSj.setText("时间：" + data.optString("addtime"));
                            tvWh.setText("文号：" + data.optString("wenhao"));
                            // An empty or absent attachment shows as "无"; otherwise the raw attach
                            // string is shown unchanged.
                            tvFj.setText("附件：" + (data.optString("attach").equals("") ? "无" : data.optString("attach")));
                            // The HTML is loaded with no base URL, so relative links and images in
                            // the content have nothing to resolve against.
                            webview.loadDataWithBaseURL(null, data.optString("content"), "text/html", "utf-8", null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Bound to the back header through the annotation; finishing is all it does.
     */
    @OnClick(R.id.header_back)
    public void onViewClicked() {
        finish();
    }
}
