/*
 * Screen that collects a new club activity and posts it, with its attachments, to the server as
 * one multipart form. checkInput gates the send on six required text fields. Three picker paths
 * fill hidden ids that are read only at submit time: getDeparts fills hdbm, getFqzz fills fqzz,
 * and the fixed level dialog fills stlb. A file picker appends paths to list, which is both the
 * adapter's data and the source of the upload loop. A reply whose error field is "0" closes the
 * screen, while any other reply keeps the entries so the user can retry.
 */
package com.evrinix.zsrzstu.activity.sthd;

import android.app.AlertDialog;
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
import com.evrinix.zsrzstu.adapter.File_Ada1;
import com.evrinix.zsrzstu.bean.DepartBean;
import com.evrinix.zsrzstu.bean.StListBean;
import com.evrinix.zsrzstu.dialog.DateTime_Dialog;
import com.evrinix.zsrzstu.view.NoScrollListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

//社团活动添加
public class StHdActivity extends BaseActivity {
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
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
    @BindView(R.id.bt_qd)
    Button btQd;
    @BindView(R.id.et_sp)
    EditText etSp;
    private Context context;
    private File_Ada1 ada;
    /**
     * Ties the picker launched in takePhoto to the filter in onActivityResult, so results for any
     * other request code are ignored.
     */
    private int REQUESTCODE_FROM_ACTIVITY = 1000;
    /**
     * Chosen file paths. This same instance backs the adapter and is read at submit. It is only
     * ever appended to, so choosing the same file twice uploads it twice.
     */
    private List<String> list = new ArrayList<>();
    /**
     * The "info" store, whose "id" entry is sent as uid; an absent entry sends "".
     */
    SharedPreferences preferences;
    /**
     * Index chosen in the et_jb dialog, as text, sent as jb. It stays "" if that dialog is never
     * used, because checkInput does not check it.
     */
    private String stlb = "";
    /**
     * Id of the entry picked in the getDeparts dialog, sent as academic_id.
     */
    private String hdbm = "";
    /**
     * Id of the entry picked in the getFqzz dialog, sent as org_id; it is also unchecked, so it
     * may be sent as "".
     */
    private String fqzz="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sthd_add);
        ButterKnife.bind(this);
        // Must run after bind, because initData writes to the bound views.
        initData();
    }

    private void initData() {
        context = this;
        preferences = context.getSharedPreferences("info", context.MODE_PRIVATE);
        headerTitle.setText("社团活动");
        headerRight.setText("列表");
        // The adapter wraps the list object itself, so onActivityResult only has to call
        // notifyDataSetChanged after adding to it.
        ada = new File_Ada1(context, list);
        listFile.setAdapter(ada);
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, so at most one toast
     * shows per press. Only an exact "" is rejected, so a field holding just spaces passes.
     * Duration, level and organization are not checked here.
     */
    private boolean checkInput() {
        if (etMc.getText().toString().equals("")) {
            Toast.makeText(context, "请输入社团名称！", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (etHddd.getText().toString().equals("")) {
            Toast.makeText(context, "请输入活动地点！", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (etHdnr.getText().toString().equals("")) {
            Toast.makeText(context, "请输入活动内容！", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (etKssj.getText().toString().equals("")) {
            Toast.makeText(context, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (etHdyb.getText().toString().equals("")) {
            Toast.makeText(context, "请选择活动院部！", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (etZdls.getText().toString().equals("")) {
            Toast.makeText(context, "请输入指导老师！", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //判断是否是文件选择器回调的消息，并判断消息处理是否成功

        if (resultCode == RESULT_OK && requestCode == REQUESTCODE_FROM_ACTIVITY) {
            // Adds instead of replacing, so picker rounds build on each other: picking 2 files and
            // then 1 leaves 3 entries, uploaded as attach[0] to attach[2].
            list.addAll(data.getStringArrayListExtra("paths"));
            ada.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.bt_qd, R.id.et_sczp, R.id.et_kssj, R.id.et_hdyb, R.id.et_jb, R.id.et_fqzz, R.id.header_back, R.id.header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.bt_qd:
                if (!checkInput()) return;
                // Every value is read from the views and fields at click time, so picks made after
                // an earlier failed send are included.
                PostFormBuilder builder = OkHttpUtils
                        .post()
                        .url("http://school.example/app.xs.php?act=org_activity_form")
                        .addParams("token", MyApplication.getToken())
                        .addParams("id", "0")
                        .addParams("uid", preferences.getString("id", ""))
                        .addParams("title", etMc.getText().toString())
                        .addParams("place", etHddd.getText().toString())
                        .addParams("cont", etHdnr.getText().toString())
                        .addParams("guider", etZdls.getText().toString())
                        .addParams("duration", etHdsc.getText().toString())
                        .addParams("jb", stlb)
                        .addParams("org_id", fqzz)
                        .addParams("start_date", etKssj.getText().toString())
                        .addParams("academic_id", hdbm);
                // Each path becomes its own file part named by its index, with the full path as
                // the file name. For example, two paths give attach[0] and attach[1].
                for (int i = 0; i < list.size(); i++) {
                    builder.addFile("attach[" + i + "]", list.get(i), new File(list.get(i)));
                }
                builder.build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A network failure leaves the form and the chosen files in place
                                // for another try.
                                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    KLog.json("返回------>", response);
                                    JSONObject object = new JSONObject(response);
                                    // Success is decided only by the error field being the string
                                    // "0"; any other value shows the server's message.
                                    if ("0".equals(object.getString("error"))) {
                                        Toast.makeText(context, "添加成功！", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(context, "添加失败！" + object.getString("message"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.et_sczp:
                takePhoto();
                break;
            case R.id.et_kssj:
                // c1 starts at the current time, is handed to the dialog, and is then changed in
                // place by the listener.
                final Calendar c1 = Calendar.getInstance();
                DateTime_Dialog dateTime_dialog = new DateTime_Dialog(context, c1);
                dateTime_dialog.setOnDateTimeSetListener(new DateTime_Dialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(DatePicker view, TimePicker timePicker, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
                        c1.set(Calendar.YEAR, year);
                        c1.set(Calendar.MONTH, monthOfYear);
                        c1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        c1.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        c1.set(Calendar.MINUTE, minute);
                        // Produces the minute-precision year-month-day hour:minute text that is
                        // later sent as start_date.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        etKssj.setText(sdf.format(c1.getTime()));
                    }
                });


                break;
            case R.id.et_hdyb:

                getDeparts();

                break;
            case R.id.et_jb:
                // The array order fixes the codes: the first label is 0 and the fifth is 4.
                // StHdDetail maps these same codes back to the same labels.
                final String[] arrayName = new String[]{"院级", "校级", "市级", "省级", "国家级"};
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setTitle("请选择级别");
                dialogBuilder.setItems(arrayName, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        etJb.setText(arrayName[which]);
                        // Stores the index and not the label, so picking the third entry sends jb
                        // as "2".
                        stlb = "" + which;
                    }
                });
                dialogBuilder.show();
                break;
            case R.id.et_fqzz:
                getFqzz();
                break;
            case R.id.header_right:
                startActivity(new Intent(context, StHdListActivity.class));
                break;
        }
    }

    /**
     * Fetches the department list again on every click, flattens it into two parallel arrays and
     * shows them as a pick list. Choosing an entry sets both the visible name and hdbm, so the two
     * always change together.
     */
    private void getDeparts() {
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("http://school.example/app.xs.php?act=getDeparts")
                .addParams("token", MyApplication.getToken());
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    KLog.json("登录返回------>", response);
                    DepartBean bean = new Gson().fromJson(response, DepartBean.class);
                    List<String> listID = new ArrayList<>();
                    List<String> listName = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // Adding "" turns the id into text whatever its type, so it fits the
                        // string array.
                        listID.add(bean.getData().get(i).getId() + "");
                        listName.add(bean.getData().get(i).getName());
                    }
                    // Both arrays are filled in the same loop, so a given index refers to the same
                    // entry in each, which the click handler relies on.
                    final String[] arrID = listID.toArray(new String[listID.size()]);
                    final String[] arrName = listName.toArray(new String[listName.size()]);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder.setTitle("请选择部门");
                    dialogBuilder.setItems(arrName, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            etHdyb.setText(arrName[which]);
                            hdbm = arrID[which];
                        }
                    });
                    dialogBuilder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same flow as getDeparts, but it sends uid and reads the entries from data.list, taking their
     * titles as names. The choice sets etFqzz and fqzz together.
     */
    private void getFqzz() {
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("http://school.example/app.xs.php?act=org_my_ok")
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""));
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    KLog.json("登录返回------>", response);
                    StListBean bean = new Gson().fromJson(response, StListBean.class);
                    List<String> listID = new ArrayList<>();
                    List<String> listName = new ArrayList<>();
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        listID.add(bean.getData().getList().get(i).getId() + "");
                        listName.add(bean.getData().getList().get(i).getTitle());
                    }
                    final String[] arrID = listID.toArray(new String[listID.size()]);
                    final String[] arrName = listName.toArray(new String[listName.size()]);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder.setTitle("请选择社团组织");
                    dialogBuilder.setItems(arrName, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            etFqzz.setText(arrName[which]);
                            fqzz=arrID[which];

                        }
                    });
                    dialogBuilder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the file picker under REQUESTCODE_FROM_ACTIVITY; the chosen paths come back in
     * onActivityResult under "paths".
     */
    private void takePhoto() {
        new LFilePicker()
                .withActivity(this)
                .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                .start();
    }
}
