/*
 * Read-only detail screen for one classroom check. initView() copies the name, time, hygiene,
 * class, teacher, attachment and recipient strings from the launching Intent's extras, and
 * initData() writes them into the bound fields. When an attachment string is present, it is split
 * into lists that feed the file list view, which is made visible. onCreate calls initView before
 * initData because initData reads the fields that initView sets.
 */
package com.evrinix.zsrzstu.activity.sushe;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.adapter.FileQj_Ada;
import com.evrinix.zsrzstu.utils.Utils;
import com.evrinix.zsrzstu.view.NoScrollListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsJcDetail extends BaseActivity {
    @BindView(R.id.header_title)
    TextView headerTitle;
    Context context;
    SharedPreferences preferences;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.et_jcsj)
    EditText etJcsj;
    @BindView(R.id.et_wsqk)
    EditText etWsqk;
    @BindView(R.id.et_sybj)
    EditText etSybj;
    @BindView(R.id.et_bzr)
    EditText etBzr;
    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.list_file)
    NoScrollListView listFile;
    @BindView(R.id.et_sp)
    EditText etSp;
    @BindView(R.id.bt_qd)
    Button btQd;
    private ProgressDialog progressDialog;
    /**
     * Filled from Intent extras; getStringExtra returns null for any key the caller did not
     * supply.
     */
    String mc = "", sj = "", ws = "", bj = "", bzr = "", attach = "", sendto = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsjc);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        context = this;
        preferences = getSharedPreferences("info", MODE_PRIVATE);
        mc = getIntent().getStringExtra("mc");
        sj = getIntent().getStringExtra("sj");
        ws = getIntent().getStringExtra("ws");
        bj = getIntent().getStringExtra("bj");
        bzr = getIntent().getStringExtra("bzr");
        attach = getIntent().getStringExtra("attach");
        sendto = getIntent().getStringExtra("sendto");
        headerTitle.setText("详情");
    }

    private void initData() {
        try {
            etMc.setText(mc);
            etJcsj.setText(sj);
            etWsqk.setText(ws);
            etSybj.setText(bj);
            etBzr.setText(bzr);
            // A failure while setting the recipient is caught here, so the attachment steps still
            // run.
            try {
                etSp.setText(sendto);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no attachments the method returns early, so the list view is not made visible
            // and no adapter is set.
            if (attach == null || attach.equals(""))
                return;
            listFile.setVisibility(View.VISIBLE);
            // Both lists come from the same attach string, so each position holds the same value
            // as path and as name.
            filepathList = Arrays.asList(Utils.convertStrToArray(attach));
            filenameList = Arrays.asList(Utils.convertStrToArray(attach));
            listFile.setAdapter(new FileQj_Ada(context, filepathList, filenameList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<String> filenameList = new ArrayList<>();// 图片名称集合
    private List<String> filepathList = new ArrayList<>();// 图片路径集合

    /**
     * Only header_back has a case in the switch; it closes the screen.
     */
    @OnClick({R.id.header_back, R.id.bt_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }

    /**
     * 显示后台处理程序的进度条
     */
    private void showProgressDialog(String msg) {
        // A new dialog is built on each call; a touch outside does not dismiss it, and the key
        // listener returns false, so keys such as back keep their default handling.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return false;
            }
        });
        progressDialog.show();
    }

    /***
     * 关闭进度条
     */
    private void cancleProgressDialog() {
        // Does nothing unless a dialog is showing; clearing the reference makes later calls no-ops
        // until the next show.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
