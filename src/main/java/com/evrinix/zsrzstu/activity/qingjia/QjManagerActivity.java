/*
 * Shows a menu screen whose four tiles each start another leave screen and whose back arrow closes
 * it. The binding class wires all five ids to viewClick, which tells them apart by view id.
 */
package com.evrinix.zsrzstu.activity.qingjia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;

/**
 * 我的假期 (home tile main11): 集体请假, 阶段性请假, 个人请假列表 and 我的请假列表.
 */
public class QjManagerActivity extends BaseActivity {

    @BindView(R.id.header_title)
    TextView headerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qj_manager);
        ButterKnife.bind(this);
        headerTitle.setText("我的假期");
    }

    @OnClick({R.id.header_back, R.id.ll_jtqj, R.id.ll_jdxqj, R.id.ll_grqj, R.id.ll_wdqj})
    public void viewClick(View view) {
        // There is no default case, so an unlisted id does nothing. finish runs only for
        // header_back, so the menu stays beneath each screen it starts.
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.ll_jtqj:
                startActivity(new Intent(this, QingJiaJtActivity.class));
                break;
            case R.id.ll_jdxqj:
                startActivity(new Intent(this, QingJiaJdxActivity.class));
                break;
            case R.id.ll_grqj:
                startActivity(new Intent(this, QingjiaListGrActivity.class));
                break;
            case R.id.ll_wdqj:
                startActivity(new Intent(this, QingjiaListActivity.class));
                break;
        }
    }
}
