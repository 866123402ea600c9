/*
 * Shows one leave request's details as a read-only form. On creation it reads id and pro_id from
 * the launching intent, then posts them with the app token to the VerifDetail endpoint and fills
 * each field from the parsed QjGrBean. Numeric category and parent-awareness codes are turned into
 * display labels. A non-empty attach string becomes the file list, and the verified entries feed
 * the opinion list. A progress dialog covers the request and is closed in both the error and
 * response callbacks; initView must run before initData because the request sends id and pro_id.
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

public class QingJiaGrDetail extends BaseActivity {

    /**
     * Set to this activity in initView; the network callbacks use it for toasts and adapters,
     * since inside them "this" is the callback.
     */
    Context context;
    SharedPreferences preferences;

    @BindView(R.id.header_title)
    TextView headerTitle;

    @BindView(R.id.et_xm)
    EditText etXm;
    @BindView(R.id.et_qjlb)
    EditText etQjlb;
    @BindView(R.id.et_jqqx)
    EditText etJqqx;
    @BindView(R.id.et_xxdz)
    EditText etXxdz;
    @BindView(R.id.et_kssj)
    EditText etKssj;
    @BindView(R.id.et_jssj)
    EditText etJssj;
    @BindView(R.id.et_qjsc)
    EditText etQjsc;
    @BindView(R.id.et_jzzx)
    EditText etJzzx;
    @BindView(R.id.et_jzlx)
    EditText etJzlx;
    @BindView(R.id.et_grdh)
    EditText etGrdh;
    @BindView(R.id.et_jzdh)
    EditText etJzdh;
    @BindView(R.id.et_qtqk)
    EditText etQtqk;

    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.list_file)
    NoScrollListView listFile;

    @BindView(R.id.et_sp)
    EditText etSp;
    @BindView(R.id.bt_qd)
    Button btQd;

    @BindView(R.id.list_yj)
    NoScrollListView listYj;


    // 证明图片路径
    private List<String> filenameList = new ArrayList<>();
    /**
     * Replaced with fixed-size lists from Arrays.asList when attachments exist, so add or remove
     * on them then throws UnsupportedOperationException.
     */
    private List<String> filepathList = new ArrayList<>();
    /**
     * Both come from intent extras and are null when the launcher did not supply them.
     */
    String id;
    String pro_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qjgr);
        // Binding has to come before initView, which writes to headerTitle.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        context = this;
        preferences = getSharedPreferences("info", MODE_PRIVATE);

        id = getIntent().getStringExtra("id");
        pro_id = getIntent().getStringExtra("pro_id");

        headerTitle.setText("请假详情");
    }

    private void initData() {
        // Shown before the request starts; the callbacks close it through cancleProgressDialog.
        showProgressDialog("正在加载...");
        OkHttpUtils.post()
                .url("http://portal.example/app.xs.php?act=VerifDetail")
                .addParams("token", MyApplication.getToken())
                .addParams("id", id)
                .addParams("pro_id", pro_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback's int parameter named id shadows the field id inside this
                        // method.
                        Toast.makeText(QingJiaGrDetail.this.context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                        cancleProgressDialog();
                    }

                    @Override
                    public void onResponse(String responseJson, int id) {
                        try {

                            // Closed first so the dialog is gone even when parsing below throws.
                            cancleProgressDialog();
                            KLog.json("登录返回------>", responseJson);
                            // A null data or info object makes the getter chains throw
                            // NullPointerException; the catch below shows the data-error toast,
                            // and fields already set keep their new text.
                            QjGrBean bean = new Gson().fromJson(responseJson, QjGrBean.class);

                            etXm.setText(bean.getData().getInfo().getXm());
                            etJqqx.setText(bean.getData().getInfo().getPlace());
                            etXxdz.setText(bean.getData().getInfo().getAddress());
                            etKssj.setText(bean.getData().getInfo().getStart_time());
                            etJssj.setText(bean.getData().getInfo().getEnd_time());
                            etQjsc.setText(bean.getData().getInfo().getLongX());
                            etJzlx.setText(bean.getData().getInfo().getContact());
                            etGrdh.setText(bean.getData().getInfo().getSelf_phone());
                            etJzdh.setText(bean.getData().getInfo().getParent_phone());
                            etQtqk.setText(bean.getData().getInfo().getNote());

                            // 类型 cat      0私事，1病假，2活动，3突发事件，4公事，5其他
                            String type = "";
                            // Switching on a null String throws NullPointerException, which the
                            // catch handles. A code outside 0 to 5 leaves type empty, so the field
                            // is cleared; for example, cat "1" gives the sick-leave label.
                            switch (bean.getData().getInfo().getCat()) {
                                case "0":
                                    type = "私事";
                                    break;
                                case "1":
                                    type = "病假";
                                    break;
                                case "2":
                                    type = "活动";
                                    break;
                                case "3":
                                    type = "突发事件";
                                    break;
                                case "4":
                                    type = "公事";
                                    break;
                                case "5":
                                    type = "其他";
                                    break;
                            }
                            etQjlb.setText(type);

                            // 家长知情 monitor   0不知晓,1知晓并同意,2知晓但不同意
                            String monitorStr = "";
                            // Only codes 0, 1 and 2 map to labels; any other value sets the field
                            // to an empty string.
                            switch (bean.getData().getInfo().getMonitor()) {
                                case "0":
                                    monitorStr = "不知晓";
                                    break;
                                case "1":
                                    monitorStr = "知晓并同意";
                                    break;
                                case "2":
                                    monitorStr = "知晓但不同意";
                                    break;
                            }
                            etJzzx.setText(monitorStr);

                            // When attach is null or empty, listFile keeps whatever visibility the
                            // layout gave it.
                            if (bean.getData().getInfo().getAttach() != null && !bean.getData().getInfo().getAttach().equals("")) {
                                // 上传照片部分
                                listFile.setVisibility(View.VISIBLE);
                                // Both lists are built from the same attach string, so each
                                // adapter row gets the same text as its path and as its name.
                                filepathList = Arrays.asList(Utils.convertStrToArray(bean.getData().getInfo().getAttach()));
                                filenameList = Arrays.asList(Utils.convertStrToArray(bean.getData().getInfo().getAttach()));
                                listFile.setAdapter(new FileQj_Ada(context, filepathList, filenameList));
                            }

                            // 意见列表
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
     * bt_qd is routed here too, but only header_back has a case; it closes the activity.
     */
    @OnClick({R.id.header_back, R.id.bt_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                this.finish();
                break;
        }
    }


    /**
     * Holds the dialog currently shown, or null after cancleProgressDialog has closed it.
     */
    private ProgressDialog progressDialog;

    private void showProgressDialog(String message) {
        // Each call builds a new dialog and overwrites the reference to any earlier one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        // Returning false passes every key, back included, to default handling; the dialog stays
        // cancelable, so back can close it while loading.
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        progressDialog.show();
    }

    private void cancleProgressDialog() {
        // Nulling the field after cancel makes a second call a no-op.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

}
