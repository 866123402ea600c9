/*
 * Shows one activity's details. It reads id, pro_id and guider from the launching Intent, posts
 * them with the app token to the VerifDetail endpoint, and fills text fields, an attachment list
 * and an opinion list from the parsed QjGrBean. A progress dialog spans the request and is
 * dismissed in both callbacks. Four buttons open HdInfoActivity1 with different title extras, and
 * the header back button closes the screen.
 */
package com.evrinix.zsrzstu.activity.wthd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class WthdDetail extends BaseActivity {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.et_hdnr)
    EditText etHdnr;
    @BindView(R.id.et_kssj)
    EditText etKssj;
    @BindView(R.id.et_jssj)
    EditText etJssj;
    @BindView(R.id.et_zdls)
    EditText etZdls;
    @BindView(R.id.et_hdbm)
    EditText etHdbm;
    @BindView(R.id.et_hddd)
    EditText etHddd;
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
    @BindView(R.id.lin_1)
    LinearLayout lin1;
    /**
     * Shared by showProgressDialog and cancleProgressDialog; it is null whenever no dialog is
     * showing.
     */
    private ProgressDialog progressDialog;
    Context context;
    SharedPreferences preferences;
    /**
     * id and pro_id are the request parameters for initData and are set only in initView.
     */
    String id;
    String pro_id;
    String guider="";
    private List<String> filenameList = new ArrayList<>();
    private List<String> filepathList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wthd);
        // Binding must come before initView, which writes to bound views.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because the request reads the id and pro_id fields set there.
        initData();
    }

    private void initView() {
        context = this;
        preferences = getSharedPreferences("info", context.MODE_PRIVATE);
        id=getIntent().getStringExtra("id");
        pro_id=getIntent().getStringExtra("pro_id");
        // getStringExtra returns null when the extra is absent, so the "" default is replaced.
        // setText(null) then shows an empty field.
        guider=getIntent().getStringExtra("guider");
        etZdls.setText(guider);
        headerTitle.setText("文体活动详情");
    }

    private void initData() {
        showProgressDialog("正在加载...");
        OkHttpUtils.post()
                .url("http://campus.example/app.xs.php?act=VerifDetail")
                .addParams("token", MyApplication.getToken())
                .addParams("id", id)
                .addParams("pro_id", pro_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                        cancleProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The dialog is closed before parsing, so a parse failure below cannot
                            // leave it on screen.
                            cancleProgressDialog();
                            KLog.json("登录返回------>", response);
                            // A null anywhere in the getData().getInfo() chain throws. The catch
                            // then shows a short error toast, and fields already set keep their
                            // values.
                            QjGrBean bean=new Gson().fromJson(response,QjGrBean.class);
                            etMc.setText(bean.getData().getInfo().getTitle());
                            etHdnr.setText(bean.getData().getInfo().getCont());
                            etKssj.setText(bean.getData().getInfo().getJzrq());
                            etJssj.setText(bean.getData().getInfo().getHdrq());
                            etHdbm.setText(bean.getData().getInfo().getDepart());
                            etHddd.setText(bean.getData().getInfo().getPlace());
                            // "1".equals(...) is null-safe: a null or any other pstate hides lin1.
                            if ("1".equals(bean.getData().getInfo().getPstate())){
                                lin1.setVisibility(View.VISIBLE);
                            }else{
                                lin1.setVisibility(View.GONE);
                            }
                            // Attachments are shown only for a non-null, non-empty string.
                            // Otherwise listFile keeps the visibility its layout gives it.
                            if (bean.getData().getInfo().getAttach() != null && !bean.getData().getInfo().getAttach().equals("")) {
                                listFile.setVisibility(View.VISIBLE);
                                // Both lists come from the same attach string converted the same
                                // way, so paths and names line up by index. Arrays.asList gives
                                // fixed-size lists backed by the arrays.
                                filepathList = Arrays.asList(Utils.convertStrToArray(bean.getData().getInfo().getAttach()));
                                filenameList = Arrays.asList(Utils.convertStrToArray(bean.getData().getInfo().getAttach()));
                                listFile.setAdapter(new FileQj_Ada(context, filepathList, filenameList));
                            }
                            // The opinion list shows the response's verified entries, whatever
                            // they are.
                            QjYiJianAdapter adapter=new QjYiJianAdapter(bean.getData().getVerified(),context);
                            listYj.setAdapter(adapter);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @OnClick({R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4,R.id.bt_qd, R.id.header_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt1:
                // The four HdInfoActivity1 launches differ only in the title extra.
                startActivity(new Intent(context,HdInfoActivity1.class).putExtra("title","活动账目"));
                break;
            case R.id.bt2:
                startActivity(new Intent(context,HdInfoActivity1.class).putExtra("title","活动荣誉"));
                break;
            case R.id.bt3:
                startActivity(new Intent(context,HdInfoActivity1.class).putExtra("title","会议列表"));
                break;
            case R.id.bt4:
                startActivity(new Intent(context,HdInfoActivity1.class).putExtra("title","活动记录"));
                break;
            case R.id.bt_qd:
                break;
            // The header back button closes the screen through finish().
            case R.id.header_back:
                finish();
                break;
        }
    }

    private void showProgressDialog(String msg) {
        // Same pattern as the adapter's dialog: a new instance per call, with key presses left to
        // default handling.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        progressDialog.show();

    }

    private void cancleProgressDialog() {
        // Safe to call from both the error and success paths, because it acts only while a dialog
        // is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
