/*
 * Shows one club's details. Four intent extras are read first: guider and academic_id fill two
 * fields straight away, and id and pro_id are posted with the app token to a detail endpoint. The
 * JSON reply is parsed with Gson into QjGrBean, which fills the name, phone, description and
 * category fields, the visibility of lin1, the attachment grid and the review-opinion list. A
 * progress dialog opens before the request and is cancelled in both the error and success
 * callbacks. Four buttons open HdInfoActivity1 with different titles.
 */
package com.evrinix.zsrzstu.activity.sthd;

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
import com.evrinix.zsrzstu.activity.wthd.HdInfoActivity1;
import com.evrinix.zsrzstu.adapter.FileQj_Ada;
import com.evrinix.zsrzstu.utils.Utils;
import com.evrinix.zsrzstu.view.NoScrollGridView;
import com.evrinix.zsrzstu.view.NoScrollListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

//社团详情
public class StDetail extends BaseActivity {


    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.et_lb)
    EditText etLb;
    @BindView(R.id.et_lxdh)
    EditText etLxdh;
    @BindView(R.id.et_zdls)
    EditText etZdls;
    @BindView(R.id.et_hdbm)
    EditText etHdbm;
    @BindView(R.id.et_stjj)
    EditText etStjj;
    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.list_file)
    NoScrollGridView listFile;
    @BindView(R.id.et_sp)
    EditText etSp;
    @BindView(R.id.list_yj)
    NoScrollListView listYj;
    @BindView(R.id.bt_qd)
    Button btQd;
    @BindView(R.id.lin_1)
    LinearLayout lin1;
    private SharedPreferences preferences;
    private ProgressDialog progressDialog;
    private Context context;
    /**
     * getStringExtra returns null when an extra is absent, so these "" defaults are replaced by
     * null in that case and null is then sent as a request parameter.
     */
    private String id = "";
    private String pro_id= "";
    //附件显示
    private List<String> filenameList = new ArrayList<>();
    /**
     * Not filled in place but reassigned in the response handler. Arrays.asList gives a fixed-size
     * list backed by the split array, so add or remove on it would throw.
     */
    private List<String> filepathList = new ArrayList<>();

    private String guider = "";
    private String academic_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_st);
        // Binding must come before initView, which writes into etZdls, etHdbm and headerTitle;
        // before ButterKnife.bind these fields are null.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        context = this;
        preferences = getSharedPreferences("info", Context.MODE_PRIVATE);

        id = getIntent().getStringExtra("id");
        pro_id = getIntent().getStringExtra("pro_id");
        guider = getIntent().getStringExtra("guider");
        academic_id = getIntent().getStringExtra("academic_id");

        //设置页面显示信息
        etZdls.setText(guider);
        etHdbm.setText(academic_id);
        headerTitle.setText("社团详情");

    }

    //获取社团详情及审核意见列表
    private void initData() {

        // The dialog is created before the request, and each callback closes it through
        // cancleProgressDialog.
        showProgressDialog("正在加载...");
        OkHttpUtils.post().url("http://app.school.example/rzapp.xs.php?act=VerifDetail").
                addParams("token", MyApplication.getToken()).
                addParams("id", id).
                addParams("pro_id", pro_id).
                build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                        cancleProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The outer try catches unparseable JSON or a null data or info object;
                        // the error is only printed and the fields keep their current text. The
                        // dialog is cancelled first, so it closes even on failure.
                        try {
                            cancleProgressDialog();
                            KLog.json("登录返回------>", response);
                            QjGrBean gsonbean = new Gson().fromJson(response, QjGrBean.class);
                            // The inner try lets a failure while filling the text fields still
                            // reach the attachment and opinion steps. For example, a null stlx
                            // makes the String switch throw NullPointerException, which is caught
                            // here and leaves etLb unchanged.
                            try {

                                etMc.setText(gsonbean.getData().getInfo().getTitle());
                                etLxdh.setText(gsonbean.getData().getInfo().getPhone());
                                etStjj.setText(gsonbean.getData().getInfo().getDesc());

                                // The literal comes first, so a null pstate hides lin1 instead of
                                // throwing. Only "1" shows it.
                                if ("1".equals(gsonbean.getData().getInfo().getPstate())) {
                                    lin1.setVisibility(View.VISIBLE);
                                } else {
                                    lin1.setVisibility(View.GONE);
                                }
                                // Codes "1" to "5" each map to a fixed label; for example, "3"
                                // selects the third case. Any other code leaves stlx empty, so
                                // etLb is cleared.
                                String stlx = "";
                                switch (gsonbean.getData().getInfo().getStlx())
                                {
                                    case "1":
                                        stlx = "四大类";
                                        break;
                                    case "2":
                                        stlx = "公益实践类";
                                        break;
                                    case "3":
                                        stlx = "理论学习类";
                                        break;
                                    case "4":
                                        stlx = "文体艺术类";
                                        break;
                                    case "5":
                                        stlx = "学术科技类";
                                        break;
                                }
                                etLb.setText(stlx);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //显示附件-----------------------------------------------
                            if (gsonbean.getData().getInfo().getAttach() != null && !gsonbean.getData().getInfo().getAttach().equals("")) {
                                listFile.setVisibility(View.VISIBLE);
                                // Both lists come from the same split of the same string, so the
                                // adapter gets two equal-length lists holding identical entries.
                                filepathList = Arrays.asList(Utils.convertStrToArray(gsonbean.getData().getInfo().getAttach()));
                                filenameList = Arrays.asList(Utils.convertStrToArray(gsonbean.getData().getInfo().getAttach()));
                                FileQj_Ada adapter = new FileQj_Ada(context, filepathList, filenameList);
                                listFile.setAdapter(adapter);
                            }

                            // The opinion list is set on every successful parse, whether or not
                            // there are attachments.
                            QjYiJianAdapter adapter = new QjYiJianAdapter(gsonbean.getData().getVerified(), context);
                            listYj.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The generated binding attaches this one handler to all six views, and it dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.bt_qd, R.id.header_back, R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.bt_qd:
                break;
            case R.id.bt1:
                // bt1 to bt4 open the same activity and differ only in the "title" extra; no club
                // id is passed along.
                startActivity(new Intent(context, HdInfoActivity1.class).putExtra("title", "账目明细"));
                break;
            case R.id.bt2:
                startActivity(new Intent(context, HdInfoActivity1.class).putExtra("title", "月报信息"));
                break;
            case R.id.bt3:
                startActivity(new Intent(context, HdInfoActivity1.class).putExtra("title", "社团换届"));
                break;
            case R.id.bt4:
                startActivity(new Intent(context, HdInfoActivity1.class).putExtra("title", "成员列表"));
                break;
        }
    }

    /**
     * Returning false from the key listener leaves every key to the dialog's default handling, so
     * Back can still cancel it. Only outside touches are blocked.
     */
    private void showProgressDialog(String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return false;//默认返回 false
            }
        });
        progressDialog.show();
    }

    /**
     * The null and isShowing check allows calls when no dialog exists. Nulling the field makes a
     * repeated call do nothing.
     */
    private void cancleProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
