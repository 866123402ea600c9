/*
 * Shows one leave request as a read-only detail screen. On creation it reads id and pro_id from
 * the launching Intent and posts them with the session token to the VerifDetail action. It then
 * fills the form fields, the attachment list and the opinion list from the Gson-parsed reply. A
 * progress dialog is shown before the request and cancelled in either callback. Only the header
 * back button does anything on click, and it closes the screen.
 */
package com.evrinix.zsrzstu.activity.qingjia;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.adapter.FileQj_Ada;
import com.evrinix.zsrzstu.utils.Utils;
import com.evrinix.zsrzstu.view.NoScrollListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class QingJiaJdxDetail extends BaseActivity {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.et_xm)
    EditText etXm;
    @BindView(R.id.et_jtsy)
    EditText etJtsy;
    @BindView(R.id.et_kssj)
    EditText etKssj;
    @BindView(R.id.et_jssj)
    EditText etJssj;
    @BindView(R.id.et_fzr)
    EditText etFzr;
    @BindView(R.id.et_fzrdh)
    EditText etFzrdh;
    @BindView(R.id.et_grdh)
    EditText etGrdh;
    @BindView(R.id.et_qjqx)
    EditText etQjqx;
    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.list_file)
    NoScrollListView listFile;
    // 显示文件名的集合
    private List<String> filenameList = new ArrayList<>();
    // 显示文件路径的集合
    private List<String> filepathList = new ArrayList<>();
    @BindView(R.id.et_sp)
    EditText etSp;
    @BindView(R.id.bt_qd)
    Button btQd;
    @BindView(R.id.list_yj)
    NoScrollListView listYj;

    SharedPreferences preferences;
    Context context;
    /**
     * Both come from Intent extras in initView and are sent unchanged as POST parameters. Either
     * is null if its extra is absent.
     */
    String id;
    String pro_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qjjdx);
        // Binding must come after setContentView so the views exist. initView must run before
        // initData because the request reads context, id and pro_id.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        context = QingJiaJdxDetail.this;
        preferences = getSharedPreferences("info", MODE_PRIVATE);
        id = getIntent().getStringExtra("id");
        pro_id = getIntent().getStringExtra("pro_id");

        headerTitle.setText("请假详情");
    }

    private void initData() {
        showProgressDialog("正在加载...");
        // The POST is asynchronous, so the fields are filled only when a callback arrives, after
        // initData has returned.
        OkHttpUtils.post()
                .url("http://school.example/app.xs.php?act=VerifDetail")
                .addParams("token", MyApplication.getToken())
                .addParams("id", id)
                .addParams("pro_id", pro_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the form stays empty, but the dialog is still
                        // cancelled so it does not block the screen.
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                        cancleProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The dialog is cancelled first so it closes even when parsing or a
                            // null field below throws into the catch.
                            cancleProgressDialog();
                            KLog.json("登录返回------>", response);
                            // A null data or info object makes the getter chains below throw. That
                            // lands in the catch and shows the data-error toast, and any fields
                            // already set stay filled.
                            QjGrBean bean = new Gson().fromJson(response, QjGrBean.class);

                            etXm.setText(bean.getData().getInfo().getXm());
                            etJtsy.setText(bean.getData().getInfo().getReason());
                            etFzr.setText(bean.getData().getInfo().getOwner());
                            etFzrdh.setText(bean.getData().getInfo().getOwner_phone());
                            etKssj.setText(bean.getData().getInfo().getStart_time());
                            etJssj.setText(bean.getData().getInfo().getEnd_time());
                            etQjqx.setText(bean.getData().getInfo().getPlace());
                            etGrdh.setText(bean.getData().getInfo().getSelf_phone());

                            // The attachment list is shown only for a non-null, non-empty attach
                            // string; otherwise it keeps the visibility the layout gives it. Both
                            // lists are fixed-size views over arrays split from the same attach
                            // string.
                            if (bean.getData().getInfo().getAttach() != null && !bean.getData().getInfo().getAttach().equals("")) {
                                listFile.setVisibility(View.VISIBLE);
                                filepathList = Arrays.asList(Utils.convertStrToArray(bean.getData().getInfo().getAttach()));
                                filenameList = Arrays.asList(Utils.convertStrToArray(bean.getData().getInfo().getAttach()));
                                listFile.setAdapter(new FileQj_Ada(context, filepathList, filenameList));
                            }

                            // The verified part of the reply feeds the opinion list under the
                            // form.
                            QjYiJianAdapter qjYiJianAdapter = new QjYiJianAdapter(bean.getData().getVerified(), context);
                            listYj.setAdapter(qjYiJianAdapter);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private ProgressDialog progressDialog;

    private void showProgressDialog(String message) {
        // Each call builds a new dialog and overwrites the field, so cancleProgressDialog can only
        // cancel the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false leaves every key, Back included, to the dialog's default
                // handling.
                return false;
            }
        });
        progressDialog.show();
    }

    private void cancleProgressDialog() {
        // Nulling the field after cancelling turns a second call into a no-op.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * bt_qd is routed here too, but it falls to the default branch, so only header_back has an
     * effect.
     */
    @OnClick({R.id.header_back, R.id.bt_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                this.finish();
                break;
            default:
                break;
        }
    }
}
