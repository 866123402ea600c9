/*
 * Shows one record's details in read-only form fields. onCreate binds the views. initView then
 * reads the record id and pro_id from the starting Intent, and initData posts both with the
 * session token. The reply is parsed into QjGrBean and spread over the text fields, an optional
 * attachment list and a list of approval entries. A progress dialog covers the request, and
 * whichever callback runs closes it.
 */
package com.evrinix.zsrzstu.activity.zoudu;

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
import com.evrinix.zsrzstu.activity.qingjia.QjGrBean;
import com.evrinix.zsrzstu.activity.qingjia.QjYiJianAdapter;
import com.evrinix.zsrzstu.adapter.FileQj_Ada;
import com.evrinix.zsrzstu.utils.Utils;
import com.evrinix.zsrzstu.view.NoScrollListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class ZouDuDetail extends BaseActivity {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.et_xm)
    EditText etXm;
    @BindView(R.id.et_zdfs)
    EditText etZdfs;
    @BindView(R.id.et_qx)
    EditText etQx;
    @BindView(R.id.et_kssj)
    EditText etKssj;
    @BindView(R.id.et_jssj)
    EditText etJssj;
    @BindView(R.id.et_sc)
    EditText etSc;
    @BindView(R.id.et_jzdh)
    EditText etJzdh;
    @BindView(R.id.et_jzlx)
    EditText etJzlx;
    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.list_file)
    NoScrollListView listFile;
    @BindView(R.id.et_sp)
    EditText etSp;
    @BindView(R.id.list_yj)
    NoScrollListView listYj;
    @BindView(R.id.bt_qd)
    Button btQd;
    Context context;
    SharedPreferences preferences;

    /**
     * Replaced, not appended to, when the reply carries attachments; the replacements come from
     * Arrays.asList and so are fixed in size.
     */
    private List<String> filenameList = new ArrayList<>();
    private List<String> filepathList = new ArrayList<>();

    private ProgressDialog progressDialog;
    /**
     * Both are filled from the Intent extras "id" and "pro_id", which the list screen puts; a
     * missing extra leaves the field null.
     */
    String id;
    String pro_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoudu);
        // Binding must come before initView and initData, because both write to bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        context = this;
        preferences = getSharedPreferences("info", MODE_PRIVATE);
        id = getIntent().getStringExtra("id");
        pro_id = getIntent().getStringExtra("pro_id");
        headerTitle.setText("走读详情");
    }

    private void initData() {
        // Shown before the request so that the screen stays covered until one of the callbacks
        // closes it.
        showProgressDialog("正在加载...");
        OkHttpUtils.post()//
                .url("https://server.example/rzapp.xs.php?act=VerifDetail")//
                .addParams("token", MyApplication.getToken())//
                .addParams("id", id)//
                .addParams("pro_id", pro_id)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                        // On a network error only a toast is shown and the dialog closed; every
                        // field stays empty.
                        cancleProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            // The dialog is closed first, so a parse failure below still leaves no
                            // dialog on screen.
                            cancleProgressDialog();
                            KLog.json("登录返回------>", response);
                            Gson gson = new Gson();
                            QjGrBean bean = gson.fromJson(response, QjGrBean.class);



                            // A missing data or info object throws here and is caught by the outer
                            // handler, which shows a data-error toast. Fields set before the
                            // failure keep their values.
                            etXm.setText(bean.getData().getInfo().getXm());
                            etQx.setText(bean.getData().getInfo().getAddr());
                            etKssj.setText(bean.getData().getInfo().getSqsjc());
                            etJssj.setText(bean.getData().getInfo().getSqsjz());
                            etSc.setText(bean.getData().getInfo().getLongX());
                            etJzlx.setText(bean.getData().getInfo().getContact());
                            etJzdh.setText(bean.getData().getInfo().getMobile());
                            // Kept in its own try, so a null type leaves only this field unset and
                            // the attachment and approval lists below are still filled.
                            try {
                                String zdfs = "";
                                // Type "1" and "2" select two fixed labels; any other string, such
                                // as "3", leaves zdfs empty, so the field is cleared.
                                switch (bean.getData().getInfo().getType()) {
                                    case "1":
                                        zdfs = "全走读";
                                        break;
                                    case "2":
                                        zdfs = "半走读";
                                        break;
                                    default:
                                        break;
                                }
                                etZdfs.setText(zdfs);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The attachment list is only made visible and filled when the attach
                            // string is non-null and non-empty.
                            if (bean.getData().getInfo().getAttach() != null && !bean.getData().getInfo().getAttach().equals("")) {
                                listFile.setVisibility(View.VISIBLE);
                                // The same converted array backs both the path list and the name
                                // list, so each row gets one string as both its path and its name.
                                filepathList = Arrays.asList(Utils.convertStrToArray(bean.getData().getInfo().getAttach()));
                                filenameList = Arrays.asList(Utils.convertStrToArray(bean.getData().getInfo().getAttach()));
                                listFile.setAdapter(new FileQj_Ada(context, filepathList, filenameList));
                            }

                            // The approval entries come from the verified list of the data object,
                            // not from info.
                            QjYiJianAdapter adapter = new QjYiJianAdapter(bean.getData().getVerified(), context);
                            listYj.setAdapter(adapter);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }


    /**
     * Only the back id has a case and finishes the screen; a bt_qd click falls to the default
     * branch and returns.
     */
    @OnClick({R.id.header_back, R.id.bt_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            default:
                break;
        }
    }


    private void showProgressDialog(String s) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(s);//提示消息
        // Touches outside do not dismiss the dialog, and the key listener returns false, so keys
        // such as back still get their default handling.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        progressDialog.show();//显示等待框
    }

    /**
     * 取消显示等待框
     */
    private void cancleProgressDialog() {
        // Setting the field to null after cancelling makes any repeat call a no-op.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
