/*
 * Offers a menu screen with two entries, each of which opens its own repair activity, plus a back
 * header that closes the menu.
 */
package com.evrinix.zsrzstu.activity.zxbx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;

public class RepairModuleActivity extends BaseActivity {


    @BindView(R.id.header_title)
    TextView headerTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_module);
        ButterKnife.bind(this);
        headerTitle.setText("报修模块");
    }

    /**
     * Each click is dispatched by view id: ll_zxbx starts ZxbxActivity, ll_gybx starts
     * GybxActivity, and header_back finishes this screen, leaving the menu off the back stack.
     */
    @OnClick({R.id.header_back, R.id.ll_zxbx, R.id.ll_gybx})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.ll_zxbx:
                startActivity(new Intent(this, ZxbxActivity.class));
                break;
            case R.id.ll_gybx:
                startActivity(new Intent(this, GybxActivity.class));
                break;
        }
    }

}
