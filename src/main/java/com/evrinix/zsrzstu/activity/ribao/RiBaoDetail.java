/*
 * Shows one daily, weekly or monthly report in read-only detail, using only the Intent extras that
 * started the activity. The int extra "mark" decides which extra keys are read and which section
 * labels are shown. initView copies the extras into the string fields. initData then writes those
 * fields into the edit texts and, when an attachment string is present, fills the file list. A
 * progress dialog can be shown and cancelled through the shared progressDialog field.
 */
package com.evrinix.zsrzstu.activity.ribao;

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

public class RiBaoDetail extends BaseActivity {
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.et_rq)
    EditText etRq;
    @BindView(R.id.et_ywc)
    EditText etYwc;
    @BindView(R.id.et_sy)
    EditText etSy;
    @BindView(R.id.et_xxt)
    EditText etXxt;
    @BindView(R.id.et_bz)
    EditText etBz;
    @BindView(R.id.bt_qd)
    Button btQd;
    @BindView(R.id.et_sp)
    EditText etSp;
    @BindView(R.id.list_file)
    NoScrollListView listFile;
    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Set by showProgressDialog and reset to null by cancleProgressDialog, so at most one dialog
     * is tracked at a time.
     */
    private ProgressDialog progressDialog;
    Context context;
    /**
     * Filled by initView from the extras; what date, rest and assist hold depends on mark (for
     * example day date versus week number or month).
     */
    String date = "", done = "", rest = "", assist = "", note = "", attach = "", sendto = "";
    private List<String> filenameList = new ArrayList<>();
    private List<String> filepathList = new ArrayList<>();
    SharedPreferences preferences;
    private int mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ribao);
        ButterKnife.bind(this);
        // Order matters: initData reads the fields that initView has just filled from the Intent.
        initView();
        initData();
    }

    private void initView() {
        context = this;
        preferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        // Defaults to 1, the daily layout, when the extra is missing.
        mark = getIntent().getIntExtra("mark", 1);
        if (mark == 1) {
            date = getIntent().getStringExtra("date");
            done = getIntent().getStringExtra("done");
            rest = getIntent().getStringExtra("rest");
            assist = getIntent().getStringExtra("assist");
        } else if (mark == 2) {
            date = getIntent().getStringExtra("weekth");
            done = getIntent().getStringExtra("done");
            rest = getIntent().getStringExtra("summary");
            assist = getIntent().getStringExtra("plan");
            tv1.setText("本周完成工作:");
            tv2.setText("本周工作总结:");
            tv3.setText("下周工作计划:");
        } else {
            // Any mark other than 1 or 2 (for example 3 or 0) takes this monthly branch and its
            // "month", "summary" and "plan" keys.
            date = getIntent().getStringExtra("month");
            done = getIntent().getStringExtra("done");
            rest = getIntent().getStringExtra("summary");
            assist = getIntent().getStringExtra("plan");
            tv1.setText("本月完成工作:");
            tv2.setText("本月工作总结:");
            tv3.setText("下月工作计划:");
        }
        // These three extras are read for every mark and may be null when the sender did not put
        // them.
        attach = getIntent().getStringExtra("attach");
        sendto = getIntent().getStringExtra("sendto");
        note = getIntent().getStringExtra("note");
        headerTitle.setText("详情");
    }

    private void initData() {
        try {
            etRq.setText(date);
            etYwc.setText(done);
            etSy.setText(rest);
            etXxt.setText(assist);
            try {
                etSp.setText(sendto);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                etBz.setText(note);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With a null or empty attach string the file list is not set up and keeps its layout
            // visibility.
            if (attach != null && !attach.equals("")) {
                listFile.setVisibility(View.VISIBLE);
                filepathList = Arrays.asList(Utils.convertStrToArray(attach));
                // Both lists come from the same split attach string, so the adapter receives
                // identical path and name entries at each position; Arrays.asList yields
                // fixed-size lists backed by the array.
                filenameList = Arrays.asList(Utils.convertStrToArray(attach));
                FileQj_Ada adapter = new FileQj_Ada(context, filepathList, filenameList);
                listFile.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.header_back, R.id.bt_qd})
    public void onViewClicked(View view) {
        // Only the back header finishes the activity; a click from any other bound view takes no
        // action here.
        if (view.getId() == R.id.header_back) {
            finish();
        }
    }

    // 以下为进度对话框方法
    private void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        // Returning false leaves every key event, including Back, to the dialog's default
        // handling.
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        progressDialog.show();
    }

    private void cancleProgressDialog() {
        // The guard turns a call made before show, or a repeated call, into a no-op; clearing the
        // field lets the next show start with a new dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
