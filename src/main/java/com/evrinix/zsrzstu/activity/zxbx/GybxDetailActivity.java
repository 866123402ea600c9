/*
 * Shows one existing repair record, passed in through Intent extras, and lets the user rate it.
 * initData copies the extras into the form and decides whether the rating section is shown.
 * onResume splits the pipe-separated photo names into the grid's list. The radio buttons set the
 * score in fenshu, and the confirm button posts the score and review text, finishing only when the
 * server answers with error "0".
 */
package com.evrinix.zsrzstu.activity.zxbx;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.adapter.PicAddAdapter;
import com.evrinix.zsrzstu.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 宿舍维修之获取报修记录详情
 */
public class GybxDetailActivity extends BaseActivity {

    @BindView(R.id.et_bt)
    EditText etBt;
    @BindView(R.id.et_nr)
    EditText etNr;
    @BindView(R.id.et_bxdz)
    EditText etBxdz;
    @BindView(R.id.et_bxrxm)
    EditText etBxrxm;
    @BindView(R.id.et_bxrdh)
    EditText etBxrdh;
    @BindView(R.id.et_bxfl)
    EditText etBxfl;
    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.bt_qd)
    Button btQd;
    @BindView(R.id.header_back)
    TextView headerBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.lin_pj)
    LinearLayout linPj;
    @BindView(R.id.et_pjf)
    EditText etPjf;
    @BindView(R.id.et_pj)
    EditText etPj;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.rb5)
    RadioButton rb5;
    @BindView(R.id.et_pjnr)
    EditText etPjnr;
    @BindView(R.id.view_temp)
    View viewTemp;

    private Context context;
    /**
     * The record id taken from the "id" extra and sent back as "id" in the rating request.
     */
    String bxid;

    List<String> list = new ArrayList<>();
    private PicAddAdapter adapter;
    SharedPreferences preferences;
    /**
     * Sent as the score if no radio button is clicked. Each click on rb1 to rb5 overwrites it, so
     * only the last click counts.
     */
    String fenshu = "5";//评价分数 默认好评 5分
    /**
     * The raw "photos" extra: image names joined by "|". It is kept so onResume can rebuild the
     * grid.
     */
    private String photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bx_detail);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        context = this;
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);
        headerTitle.setText("报修详情");
        headerRight.setVisibility(View.INVISIBLE);
        try {
            Intent intent = getIntent();
            bxid = intent.getStringExtra("id");
            etNr.setText(intent.getStringExtra("content"));
            try {
                // An inner try, so a failure while building the address does not skip the fields
                // set after it. With no area the address shows alone; otherwise an address of
                // "3-201" and an area of "A" give "3-201(A)".
                String addr = intent.getStringExtra("addr");
                String area = intent.getStringExtra("area");
                if (area == null) {
                    etBxdz.setText(addr);
                } else {
                    etBxdz.setText(addr + "(" + area + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            etBxrxm.setText(intent.getStringExtra("name"));
            etBxrdh.setText(intent.getStringExtra("tel"));
            String fs = intent.getStringExtra("fenshu");
            etPjf.setText(fs);
            // 已有评价时隐藏评价区域
            if (!TextUtils.isEmpty(intent.getStringExtra("pingjiacont"))||!"0".equals(fs)){
                linPj.setVisibility(View.INVISIBLE);
                etPj.setText(intent.getStringExtra("pingjiacont"));
            }
            photos = intent.getStringExtra("photos");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every resume, so list is cleared before refilling to avoid duplicates, and a new
     * adapter is set each time. The regex escapes "|" because a bare | means alternation. For
     * example, "a.jpg|b.jpg" gives two entries. A null or empty photos value hides the grid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(photos)) {
            String[] split = photos.split("\\|");
            list.clear();
            list.addAll(Arrays.asList(split));
            adapter = new PicAddAdapter(list, context);
            gridview.setAdapter(adapter);
        }else {
            gridview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * rb1 to rb5 map to the scores "1" to "5". The confirm button sends whatever score was clicked
     * last.
     */
    @OnClick({R.id.bt_qd, R.id.header_back, R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.rb1:
                fenshu = "1";
                break;
            case R.id.rb2:
                fenshu = "2";
                break;
            case R.id.rb3:
                fenshu = "3";
                break;
            case R.id.rb4:
                fenshu = "4";
                break;
            case R.id.rb5:
                fenshu = "5";
                break;
            case R.id.bt_qd://评价
                // No input check is made before sending. An empty review is sent as an empty
                // string, along with the current fenshu and the stored uid and token.
                OkHttpUtils.post()
                        .url("http://repair.example/rzapp.xs.php?act=baoxiu_pingjia")
                        .addParams("token", MyApplication.getToken())
                        .addParams("uid", preferences.getString("id", ""))
                        .addParams("id", bxid)
                        .addParams("score", fenshu)
                        .addParams("review", etPjnr.getText().toString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    KLog.json("返回------>", response);
                                    JSONObject jsonObject = new JSONObject(response);
                                    // getString throws on a missing key or a non-JSON body, which
                                    // shows the data-error toast. Only the string "0" counts as
                                    // success and closes the screen.
                                    String error = jsonObject.getString("error");
                                    if ("0".equals(error)) {
                                        Toast.makeText(context, "成功！", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(context, "失败！" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }
}
