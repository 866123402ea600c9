/*
 * Shows one club activity record. The record is looked up by the id and pro_id intent extras and
 * loaded through a single request, with a progress dialog open while it runs. The response fills
 * the text fields, turns the level code into its label, lists attachments when there are any, and
 * binds the verified entries to the opinion list. Guider and academic_id come from the intent and
 * not from the response.
 */
package com.evrinix.zsrzstu.activity.sthd;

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
import com.zhy.http.okhttp.builder.PostFormBuilder;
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

//社团活动详情
public class StHdDetail extends BaseActivity {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.et_hddd)
    EditText etHddd;
    @BindView(R.id.et_hdnr)
    EditText etHdnr;
    @BindView(R.id.et_zdls)
    EditText etZdls;
    @BindView(R.id.et_kssj)
    EditText etKssj;
    @BindView(R.id.et_hdsc)
    EditText etHdsc;
    @BindView(R.id.et_hdyb)
    EditText etHdyb;
    @BindView(R.id.et_fqzz)
    EditText etFqzz;
    @BindView(R.id.et_jb)
    EditText etJb;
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
    private Context context;
    private SharedPreferences preferences;
    /**
     * Both ids are read in initView and sent in initData, so initView has to run first.
     */
    private String id = "";
    private String pro_id = "";
    private ProgressDialog progressDialog;
    /**
     * Replaced with fixed-size lists from Arrays.asList once attachments load.
     */
    private List<String> filepathList = new ArrayList<>();
    private List<String> filenameList = new ArrayList<>();
    private String guider = "";
    private String academic_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sthd);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        context = this;
        preferences = getSharedPreferences("info", context.MODE_PRIVATE);
        id = getIntent().getStringExtra("id");
        pro_id = getIntent().getStringExtra("pro_id");

        // Fills the two fields straight from the extras, before and apart from the network reply.
        try {
            guider = getIntent().getStringExtra("guider");
            academic_id = getIntent().getStringExtra("academic_id");
            etZdls.setText(guider);
            etHdyb.setText(academic_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerTitle.setText("社团活动详情");
    }

    private void initData() {
        // Shown before the request and dismissed in both callbacks, so the dialog never outlives
        // the call.
        showProgressDialog("正在加载...");
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("http://school.example/app.xs.php?act=VerifDetail")
                .addParams("token", MyApplication.getToken())
                .addParams("id", id)
                .addParams("pro_id", pro_id);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                cancleProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Dismissed before parsing, so a malformed reply still closes the dialog
                    // before the data-error toast.
                    cancleProgressDialog();
                    KLog.json("登录返回------>", response);
                    QjGrBean bean = new Gson().fromJson(response, QjGrBean.class);
                    etMc.setText(bean.getData().getInfo().getTitle());
                    etHddd.setText(bean.getData().getInfo().getPlace());
                    etHdnr.setText(bean.getData().getInfo().getCont());
                    etKssj.setText(bean.getData().getInfo().getStart_date());
                    etHdsc.setText(bean.getData().getInfo().getDuration());
                    etFqzz.setText(bean.getData().getInfo().getOrg_title());
                    String jb = "";
                    // Reverses the add screen's codes, so "2" shows the third label. Any unmatched
                    // value leaves jb empty.
                    switch (bean.getData().getInfo().getJb()) {

                        case "0":
                            jb = "院级";
                            break;
                        case "1":
                            jb = "校级";
                            break;
                        case "2":
                            jb = "市级";
                            break;
                        case "3":
                            jb = "省级";
                            break;
                        case "4":
                            jb = "国家级";
                            break;
                    }
                    etJb.setText(jb);
                    // The list is filled only when attach is neither null nor empty; otherwise
                    // listFile keeps its layout visibility.
                    if (bean.getData().getInfo().getAttach() != null && !bean.getData().getInfo().getAttach().equals("")) {
                        listFile.setVisibility(View.VISIBLE);
                        // Both lists come from the same attach string, so every path is paired
                        // with an identical name at the same index.
                        filepathList = Arrays.asList(Utils.convertStrToArray(bean.getData().getInfo().getAttach()));
                        filenameList = Arrays.asList(Utils.convertStrToArray(bean.getData().getInfo().getAttach()));
                        listFile.setAdapter(new FileQj_Ada(context, filepathList, filenameList));

                    }
                    QjYiJianAdapter adapter = new QjYiJianAdapter(bean.getData().getVerified(), context);
                    listYj.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick({R.id.header_back, R.id.bt_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.bt_qd:
                break;
        }
    }

    /**
     * Creates a new dialog on every call and overwrites the field, so only the latest dialog can
     * be dismissed through it.
     */
    private void showProgressDialog(String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        // Returning false leaves every key event unconsumed, so the dialog's default key handling
        // still runs.
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        progressDialog.show();
    }

    /**
     * The null check makes a second call a harmless no-op.
     */
    private void cancleProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
