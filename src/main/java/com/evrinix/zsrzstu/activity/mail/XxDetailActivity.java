/*
 * Shows one mailbox letter using only intent extras, with no network request. Each field is a
 * fixed label followed by its extra, so a missing extra shows as the text null after the label.
 */
package com.evrinix.zsrzstu.activity.mail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;

public class XxDetailActivity extends BaseActivity {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    @BindView(R.id.tv_lxdz)
    TextView tvLxdz;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_lxzt)
    TextView tvLxzt;
    @BindView(R.id.tv_xjlx)
    TextView tvXjlx;
    @BindView(R.id.tv_nr)
    TextView tvNr;
    SharedPreferences preferences;
    private Context context;

    /**
     * Binding must follow setContentView so the views exist when initData writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yzxx);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Runs once from onCreate after binding, since it writes straight into the bound text views.
     */
    private void initData() {
        context = this;
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        tvXm.setText("姓名:" + intent.getStringExtra("sender_name"));
        tvLxdz.setText("联系地址:" + intent.getStringExtra("sender_addr"));
        tvDh.setText("电话:" + intent.getStringExtra("sender_tel"));
        tvLxzt.setText("来信主题:" + intent.getStringExtra("mail_title"));
        tvXjlx.setText("信件类型:" + intent.getStringExtra("mail_type"));
        tvNr.setText("具体内容:" + intent.getStringExtra("mail_content"));
        headerTitle.setText("信箱详情");

    }

    /**
     * Back closes the screen.
     */
    @OnClick({R.id.header_back, R.id.header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                break;
        }
    }
}
