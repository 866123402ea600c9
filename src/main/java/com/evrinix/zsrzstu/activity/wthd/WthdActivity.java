/*
 * Collects an activity submission (title, content, a deadline date-time, an activity date, a
 * chosen guider, department, place and picked files) and posts it as a multipart form. All clicks
 * go through onViewClicked. The two date fields open pickers that write formatted text back. The
 * guider field fetches choices from the server and stores the picked id in zdls. The attach button
 * starts a file picker whose paths are appended to list and shown through ada. Submit runs
 * checkInput first and builds the request only if it passes; a success reply closes the screen.
 */
package com.evrinix.zsrzstu.activity.wthd;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.activity.sthd.StTeaBean;
import com.evrinix.zsrzstu.adapter.File_Ada1;
import com.evrinix.zsrzstu.dialog.DateTime_Dialog;
import com.evrinix.zsrzstu.utils.DateUtils;
import com.evrinix.zsrzstu.view.NoScrollListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class WthdActivity extends BaseActivity {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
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
    @BindView(R.id.bt_qd)
    Button btQd;

    private Context context;
    SharedPreferences preferences;
    /**
     * Request code given to the file picker and matched in onActivityResult to accept the paths it
     * returns.
     */
    int REQUESTCODE_FROM_ACTIVITY = 1000;
    String timeStr = "";
    String qjlb = "0";
    String jzzx = "0";

    /**
     * Server id of the selected guider, set only by the dialog in getCsr; checkInput rejects
     * submission while this is empty, whatever text etZdls shows.
     */
    String zdls = "";

    File_Ada1 ada;
    /**
     * Absolute paths of picked files, shared with ada so the list view shows them; each entry
     * becomes one attach part on submit, so a file picked twice is sent twice.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wthd_add);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        context = this;
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        headerTitle.setText("文体活动");
        // The adapter holds the same list instance that onActivityResult appends to, which is why
        // notifyDataSetChanged alone refreshes it.
        ada = new File_Ada1(context, list);
        listFile.setAdapter(ada);
    }


    @OnClick({R.id.header_right, R.id.et_kssj, R.id.et_jssj, R.id.et_zdls, R.id.bt_qd, R.id.et_sczp, R.id.header_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                startActivity(new Intent(context, WthdListActivity.class));
                break;
            case R.id.et_zdls:
                // Each tap starts a fresh request and opens a new choice dialog when it returns.
                getCsr();
                break;
            case R.id.et_jssj:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // The picker reports a zero-based month, so one is added and single digits
                        // are zero-padded: month index 0 and day 9 give ...-01-09.
                        String date = year + "-" + ((month + 1) < 10 ? ("0" + (month + 1)) : (month + 1)) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
                        etJssj.setText(date);
                    }
                }, DateUtils.getDateYear(), DateUtils.getDateMonth() - 1, DateUtils.getDateDay());
                datePickerDialog.show();
                break;
            case R.id.et_kssj:
                // The Calendar starts at the current moment and is captured by the listener, which
                // overwrites its date, hour and minute fields; seconds are left over from now but
                // the formatter drops them.
                Calendar c = Calendar.getInstance();
                DateTime_Dialog dateTime_dialog = new DateTime_Dialog(context, c);
                dateTime_dialog.setOnDateTimeSetListener(new DateTime_Dialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(DatePicker view, TimePicker timePicker, int year, int month, int day, int hour, int minute) {
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, month);
                        c.set(Calendar.DAY_OF_MONTH, day);
                        c.set(Calendar.HOUR_OF_DAY, hour);
                        c.set(Calendar.MINUTE, minute);
                        // Minute precision in the form yyyy-MM-dd HH:mm; this text is what submit
                        // sends as jzrq.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        etKssj.setText(format.format(c.getTime()));
                    }
                });
                break;
            case R.id.bt_qd:
                if (checkInput()) {
                    // Field mapping: etKssj's date-time goes out as jzrq, etJssj's date as hdrq,
                    // and the guider's id (not the shown name) as guider; id is always sent as 0.
                    PostFormBuilder postFormBuilder = OkHttpUtils.post()
                            .url("http://campus.example/app.xs.php?act=activity_form_stu")
                            .addParams("token", MyApplication.getToken())
                            .addParams("id", "0")
                            .addParams("uid", preferences.getString("id", ""))
                            .addParams("title", etMc.getText().toString())
                            .addParams("cont", etHdnr.getText().toString())
                            .addParams("jzrq", etKssj.getText().toString())
                            .addParams("hdrq", etJssj.getText().toString())
                            .addParams("guider", zdls)
                            .addParams("depart", etHdbm.getText().toString())
                            .addParams("place", etHddd.getText().toString());
                    for (int i = 0; i < list.size(); i++) {
                        // Every file goes under the same part name attach, with its full path as
                        // the file name.
                        postFormBuilder.addFile("attach", list.get(i), new File(list.get(i)));
                    }
                    postFormBuilder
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
                                        // error is compared as a string: "0" means success and
                                        // closes the form, and any other value shows the server's
                                        // message.
                                        if ("0".equals(jsonObject.getString("error"))) {
                                            Toast.makeText(context, "添加成功！", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            Toast.makeText(context, "添加失败！" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                }
                break;
            case R.id.et_sczp:
                takePhoto();
                break;


        }
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one with its own toast, so one
     * tap reports only one problem. Department, place and attachments are not required, and
     * whitespace-only text passes because only an exact empty string is rejected.
     */
    private boolean checkInput() {
        if (etMc.getText().toString().equals("")) {
            Toast.makeText(context, "请输入活动名称！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etHdnr.getText().toString().equals("")) {
            Toast.makeText(context, "请输入活动内容！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etKssj.getText().toString().equals("")) {
            Toast.makeText(context, "请选择报名截止时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etJssj.getText().toString().equals("")) {
            Toast.makeText(context, "请选择活动日期！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (zdls.equals("")) {
            Toast.makeText(context, "请输入指导老师！", Toast.LENGTH_SHORT).show();
            return false;
        }
       
        return true;
    }

    private void getCsr() {

        OkHttpUtils
                .get()
                .url("http://campus.example/app.xs.php?act=org_guider&uid=" + preferences.getString("id", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("登录返回------>", response);
                            Gson gson = new Gson();
                            StTeaBean bean = gson.fromJson(response, StTeaBean.class);
                            // The two parallel lists keep names at index i matched to ids at index
                            // i, so the dialog's which position maps straight back to a server id.
                            List<String> ids = new ArrayList<>();
                            List<String> names = new ArrayList<>();
                            for (int i = 0; i < bean.getData().getUser().size(); i++) {
                                // Adding an empty string turns the id into its string form.
                                ids.add(bean.getData().getUser().get(i).getId() + "");
                                names.add(bean.getData().getUser().get(i).getRealname());
                            }
                            final String[] arrayID = ids.toArray(new String[ids.size()]);
                            final String[] arrayName = names.toArray(new String[names.size()]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("请选择指导老师");
                            builder.setItems(arrayName, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The shown name and the stored id are set together, but only
                                    // zdls is sent.
                                    etZdls.setText(arrayName[which]);
                                    zdls = arrayID[which];
                                }
                            });
                            builder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    private void takePhoto() {
        // The picker is started for a result under REQUESTCODE_FROM_ACTIVITY; its paths come back
        // through onActivityResult.
        new LFilePicker()
                .withActivity(this).withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored, and new paths are added to the
        // earlier picks rather than replacing them.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE_FROM_ACTIVITY) {
                list.addAll(data.getStringArrayListExtra("paths"));
                ada.notifyDataSetChanged();
            }
        }
    }
}
