/*
 * Shows one record for reading: initView copies string extras from the launching Intent into
 * fields, and initData writes them into the layout's text fields. When an attachment string is
 * present, initData also fills a file list. The values arrive under the keys ssmc, jcsj, wtfk,
 * score, szbj, bzr, attach and sendto, which SusheJcListActivity puts on the Intent before
 * starting this screen. initView must run before initData, because initData only reads the fields
 * that initView assigns.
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

public class SusheJcDetail extends BaseActivity {

    Context context;

    /**
     * initView replaces these "" defaults, and getStringExtra yields null for an absent key, so
     * these fields may hold null by the time initData runs.
     */
    String ssmc = "";
    String jcsj = "";
    String wtfk = "";
    String score = "";
    String szbj = "";
    String bzr = "";
    String attach = "";
    String sendto = "";


    SharedPreferences preferences;

    private List<String> filenameList = new ArrayList<>();
    private List<String> filepathList = new ArrayList<>();

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.et_jcsj)
    EditText etJcsj;
    @BindView(R.id.et_wtfk)
    EditText etWtfk;
    @BindView(R.id.et_kfmx)
    EditText etKfmx;
    @BindView(R.id.et_szbj)
    EditText etSzbj;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sushejc);
        // Binding has to follow setContentView, because the views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        context = this;
        preferences = getSharedPreferences("info", Context.MODE_PRIVATE);

        ssmc = getIntent().getStringExtra("ssmc");
        jcsj = getIntent().getStringExtra("jcsj");
        wtfk = getIntent().getStringExtra("wtfk");
        score = getIntent().getStringExtra("score");
        szbj = getIntent().getStringExtra("szbj");
        bzr = getIntent().getStringExtra("bzr");
        attach = getIntent().getStringExtra("attach");
        sendto = getIntent().getStringExtra("sendto");
        headerTitle.setText("详情");

    }

    private void initData() {
        try {
            etMc.setText(ssmc);
            etJcsj.setText(jcsj);
            etWtfk.setText(wtfk);
            etKfmx.setText(score);
            etSzbj.setText(szbj);
            etBzr.setText(bzr);
            try {
                etSp.setText(sendto);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Skips the list when attach is null or empty, so the list's visibility changes only
            // when there is something to show.
            if (!(attach == null || attach.equals(""))) {
                listFile.setVisibility(View.VISIBLE);
                // Both lists come from the same split of attach, so the adapter gets each entry as
                // both its path and its name; Arrays.asList returns fixed-size lists.
                filepathList = Arrays.asList(Utils.convertStrToArray(attach));
                filenameList = Arrays.asList(Utils.convertStrToArray(attach));
                listFile.setAdapter(new FileQj_Ada(context, filepathList, filenameList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.header_back, R.id.bt_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // header_back closes the screen, while the bt_qd case takes no action.
            case R.id.header_back:
                finish();
                break;
            case R.id.bt_qd:
                break;
        }
    }

    private void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        // Returning false leaves every key, back included, to the dialog's default handling.
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        progressDialog.show();
    }

    private void cancleProgressDialog() {
        // Nulling the field after cancel means a later showProgressDialog builds a fresh dialog,
        // and a repeated cancel call does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
