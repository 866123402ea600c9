/*
 * Activity that lets a user fill in and submit a daily, weekly or monthly report, picked by the
 * integer "mark" extra: 1 is daily, 2 is weekly, anything else is monthly. initData sets the
 * labels and the submit endpoint for that mode, attaches the photo grid adapter to the shared
 * file-name list, and fetches the recipients through getCsr. Tapping the date field opens a date
 * picker or, in weekly mode, a week list sent by the server. The photo button routes camera or
 * gallery results through onActivityResult, which shrinks each image, saves it under
 * MyApplication.DATA_PATH and appends its name to list. The submit button checks the current
 * mode's required fields, then posts a multipart form of text fields, the recipient id and every
 * listed file, and closes the screen when the reply's "error" field is "0".
 */
package com.evrinix.zsrzstu.activity.ribao;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.evrinix.zsrzstu.adapter.PicAddAdapter;
import com.evrinix.zsrzstu.bean.UserBean;
import com.evrinix.zsrzstu.bean.WeekBean;
import com.evrinix.zsrzstu.utils.DateUtils;
import com.evrinix.zsrzstu.utils.Utils;
import com.evrinix.zsrzstu.view.NoScrollGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class RiBaoActivity extends BaseActivity {

    @BindView(R.id.header_right)
    TextView headerRight;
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
    @BindView(R.id.et_sp)
    EditText etSp;
    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.bt_qd)
    Button btQd;
    @BindView(R.id.tv_rq)
    TextView tvRq;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    /**
     * Renders the names in list; it must be notified after every change to list, as
     * onActivityResult does.
     */
    private PicAddAdapter adapter;
    /**
     * Read once in initData; every later branch on labels, validation, date format and form keys
     * uses this value.
     */
    private int mark;
    SharedPreferences preferences;

    private Context context;
    /**
     * Recipient id sent as "sendto"; stays empty until getCsr succeeds or the user picks from the
     * dialog.
     */
    private String sprId = "";
    private String week = "";
    /**
     * Parallel arrays filled by getCsr, where the same index pairs a recipient id with its display
     * name.
     */
    String[] arrayID;
    String[] arrayName;
    /**
     * File names relative to MyApplication.DATA_PATH; the entry at index i is uploaded as part
     * "attach[i]".
     */
    List<String> list = new ArrayList<String>();
    /**
     * Set from a yyyyMMddHHmmss stamp when the user picks a photo source, and read later in
     * onActivityResult to name the saved copy "qj" + stamp + ".jpg".
     */
    private String timeStr = "";
    private static final int TAKE_PICTURE = 1;
    private static final int REQUESTCODE_ALBUM = 2;
    private Bitmap bitmap;
    /**
     * Submit endpoint chosen in initData from mark.
     */
    private String url="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ribao_add);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        context = this;
        preferences=context.getSharedPreferences("info",Context.MODE_PRIVATE);
        // Falls back to 1, the daily form, when the extra is absent.
        mark = getIntent().getIntExtra("mark", 1);
        if (mark==1){
            headerTitle.setText("日报");
            url="http://api.school.example/rzapp.xs.php?act=submit_day_form";
        }else if (mark==2){
            headerTitle.setText("周报");
            tvRq.setText("周计划:");
            tv1.setText("本周完成工作:");
            tv2.setText("本周工作总结:");
            tv3.setText("下周工作计划:");
            url="http://api.school.example/rzapp.xs.php?act=submit_week_form";
        }else {
            headerTitle.setText("月报");
            tvRq.setText("月计划:");
            tv1.setText("本月完成工作:");
            tv2.setText("本月工作总结:");
            tv3.setText("下月工作计划:");
            url="http://api.school.example/rzapp.xs.php?act=submit_month_form";
        }
        headerRight.setText("列表");
        adapter = new PicAddAdapter(list, context);
        gridview.setAdapter(adapter);
        // The request is asynchronous, so etSp and sprId are filled only once the reply arrives.
        getCsr();
    }

    /**
     * Stops at the first empty required field, toasts its message and returns false; the note
     * field etBz is optional and is not checked.
     */
    private boolean checkInputRi(){
        if (etRq.getText().toString().equals("")) {
            Toast.makeText(context, "请选择日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etYwc.getText().toString().equals("")) {
            Toast.makeText(context, "请输入已完成工作！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etSy.getText().toString().equals("")) {
            Toast.makeText(context, "请输入剩余工作！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etXxt.getText().toString().equals("")) {
            Toast.makeText(context, "请输入需协调工作！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Same checks as the daily form, with the weekly wording on the toasts.
     */
    private boolean checkInputZhou(){
        if (etRq.getText().toString().equals("")) {
            Toast.makeText(context, "请选择周计划", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (etYwc.getText().toString().equals("")) {
            Toast.makeText(context, "请输入本周完成工作！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etSy.getText().toString().equals("")) {
            Toast.makeText(context, "请输入本周工作总结！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etXxt.getText().toString().equals("")) {
            Toast.makeText(context, "请输入下周工作计划！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Same checks again, with the monthly wording.
     */
    private boolean checkInputYue(){
        if (etRq.getText().toString().equals("")) {
            Toast.makeText(context, "请选择月计划", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etYwc.getText().toString().equals("")) {
            Toast.makeText(context, "请输入本月完成工作！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etSy.getText().toString().equals("")) {
            Toast.makeText(context, "请输入本月工作总结！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etXxt.getText().toString().equals("")) {
            Toast.makeText(context, "请输入下月工作计划！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Single click handler for the date, recipient, back, list, photo and submit views, dispatched
     * on view id.
     */
    @OnClick({R.id.et_sczp, R.id.bt_qd, R.id.et_rq,R.id.et_sp,R.id.header_back,R.id.header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_rq:
                if (mark==1){
                    final DatePickerDialog mDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based, so it is shifted by one and both parts
                            // are padded, e.g. month index 2 and day 5 give "-03-05".
                            String date = year + "-" + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
                            etRq.setText(date);
                        }
                    }, DateUtils.getDateYear(), DateUtils.getDateMonth() - 1, DateUtils.getDateDay());
                    mDialog.show();
                }else if (mark==2){
                    // The week options come from the server on every tap; the chooser opens only
                    // when that reply arrives.
                    getWeek();
                }else {
                    final DatePickerDialog mDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                            // The monthly form keeps only year and month, so the chosen day is
                            // dropped.
                            String date = year + "-" + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1));
                            etRq.setText(date);
                        }
                    }, DateUtils.getDateYear(), DateUtils.getDateMonth() - 1, DateUtils.getDateDay());
                    mDialog.show();
                }
                break;
            case R.id.et_sp:
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setTitle("请选择抄送人");
                // The chosen index sets both the shown name and the id that is submitted, relying
                // on the two arrays staying aligned.
                alertBuilder.setItems(arrayName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etSp.setText(arrayName[which]);
                        sprId = arrayID[which];
                    }
                });
                alertBuilder.show();
                break;
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                // The list screen receives the same mark, so it opens for the same report type.
                startActivity(new Intent(context, RibaoListActivity.class).putExtra("mark", mark));
                break;
            case R.id.et_sczp:
                takePhoto();
                break;
            case R.id.bt_qd:
                // Validation matches the mode; any failure returns before a request is built.
                if (mark==1){
                    if (!checkInputRi())return;
                }else if (mark==2){
                    if (!checkInputZhou())return;
                }else {
                    if (!checkInputYue())return;
                }
                // Parameters common to all three forms; uid comes from the "info" preferences key
                // "id", empty when absent.
                PostFormBuilder builder = OkHttpUtils.post()
                        .url(url)
                        .addParams("token", MyApplication.getToken())
                        .addParams("id", "0")
                        .addParams("uid", preferences.getString("id",""))
                        .addParams("sendto", sprId)
                        .addParams("note", etBz.getText().toString());
                // The same three text fields are sent under different keys per mode: daily uses
                // date/done/rest/assist, and the other two use weekth or month plus
                // done/summary/plan.
                if (mark==1){
                    builder.addParams("date", etRq.getText().toString())
                            .addParams("done", etYwc.getText().toString())
                            .addParams("rest", etSy.getText().toString())
                            .addParams("assist", etXxt.getText().toString());
                }else if (mark==2){
                    builder.addParams("weekth", etRq.getText().toString())
                            .addParams("done", etYwc.getText().toString())
                            .addParams("summary", etSy.getText().toString())
                            .addParams("plan", etXxt.getText().toString());
                }else {
                    builder.addParams("month", etRq.getText().toString())
                            .addParams("done", etYwc.getText().toString())
                            .addParams("summary", etSy.getText().toString())
                            .addParams("plan", etXxt.getText().toString());
                }

                // One file part per list entry, in list order; an empty list sends no attachments.
                for (int i = 0; i < list.size(); i++) {
                    builder.addFile("attach[" + i + "]", list.get(i), new File(MyApplication.DATA_PATH + "/" + list.get(i)));
                }
                builder.build()
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    KLog.json("返回------>", response);
                                    JSONObject object = new JSONObject(response);
                                    // Only an "error" value of "0" counts as success and closes
                                    // the screen; any other value shows the server's "message",
                                    // and a reply that fails to parse shows the data-error toast.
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
        }

    }

    //选择图片
    private void takePhoto() {
        // The click handler below compares against these labels, so a label and its check must
        // change together.
        final String[] items = new String[]{"拍照", "从相册选择"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The stamp is taken before branching so that both camera and gallery results are
                // named from it.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                timeStr = sdf.format(curDate);
                if ("拍照".equals(items[which])) {
                    try {
                        File dir=new File(MyApplication.DATA_PATH);
                        if(!dir.exists()){
                            dir.mkdirs();
                        }
                        // The camera always writes to the fixed pic.jpg, overwriting the previous
                        // capture; only the shrunken copy gets a unique name.
                        File cameraFile = new File(MyApplication.DATA_PATH, "pic.jpg");
                        Uri imageUri;
                        Intent intentFromCapture;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            imageUri = FileProvider.getUriForFile(getApplicationContext(),
                                    "com.evrinix.zsrzstu.fileProvider", cameraFile);
                        } else {
                            intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            imageUri = Uri.fromFile(cameraFile);
                        }
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                                imageUri);
                        startActivityForResult(intentFromCapture, TAKE_PICTURE);
                    } catch (Exception e) {
                        //拍摄异常
                        e.printStackTrace();
                    }

                } else if ("从相册选择".equals(items[which])) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUESTCODE_ALBUM);
                }
            }
        });

        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every camera result, including a cancelled one.
        if (requestCode==TAKE_PICTURE){
            adapter.notifyDataSetChanged();
        }
        switch (requestCode) {
            case TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    // The previous bitmap is recycled before decoding the next, so only one
                    // decoded image is held at a time.
                    System.gc();
                    if (bitmap != null) bitmap.recycle();
                    // Decodes the full camera file at a reduced size and writes it back as "qj" +
                    // timeStr + ".jpg" beside it, then lists that name for upload.
                    bitmap = Utils.getSmallBitmap(MyApplication.DATA_PATH + "/pic.jpg");
                    Utils.SaveBMP(MyApplication.DATA_PATH + "/", "qj" + timeStr +".jpg", bitmap);
                    list.add("qj" +timeStr+ ".jpg");
                    adapter.notifyDataSetChanged();
                }
                break;
            case REQUESTCODE_ALBUM:
                try {
                    // A cancelled pick leaves data null; the resulting exception is caught below
                    // and nothing is added to list.
                    Uri uri = data.getData();
                    String[] value = {MediaStore.Images.Media.DATA};
                    // Resolves the picked content URI to a file path through the MediaStore DATA
                    // column.
                    Cursor cursor = getContentResolver().query(
                            uri,
                            value,
                            null,
                            null,
                            null);
                    String picturePath;
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(value[0]);
                        picturePath = cursor.getString(columnIndex);
                    } finally {
                        // Closed in finally so the cursor is released even when reading the column
                        // throws.
                        cursor.close();
                    }
                    // 使用图片的存储路径还原图片
                    if (bitmap != null) bitmap.recycle();
                    // The picked image is shrunk and saved under DATA_PATH under the timestamped
                    // name, so the upload loop finds it there like a camera capture.
                    bitmap = Utils.getSmallBitmap(picturePath);
                    Utils.SaveBMP(MyApplication.DATA_PATH, "qj" + timeStr + ".jpg", bitmap);
                    list.add("qj" + timeStr + ".jpg");
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts token and uid, parses the reply into UserBean and rebuilds the parallel recipient
     * arrays, preselecting the first entry. With an empty data list both arrays are set to empty,
     * reading index 0 throws, the catch swallows it, and etSp and sprId keep their earlier values.
     */
    private void getCsr(){
        OkHttpUtils.post()
                .url("http://api.school.example/rzapp.xs.php?act=sendto_list")
                .addParams("token", MyApplication.getToken())
                .addParams("uid",preferences.getString("id", ""))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The reply body is logged as JSON under this tag before it is parsed.
                            KLog.json("登录返回------>", response);
                            UserBean bean = new Gson().fromJson(response, UserBean.class);
                            List<String> arrID = new ArrayList<>();
                            List<String> arrName = new ArrayList<>();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                arrID.add(bean.getData().get(i).getId() + "");
                                arrName.add(bean.getData().get(i).getName());
                            }
                            arrayID = arrID.toArray(new String[arrID.size()]);
                            arrayName = arrName.toArray(new String[arrName.size()]);
                            etSp.setText(arrayName[0]);
                            sprId=arrayID[0];

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Asks the server for week options and shows them in a chooser. Each option's getVal result
     * serves as both the label and the id, so the stored week equals the text shown.
     */
    private void getWeek(){
        OkHttpUtils.post()
                .url("http://api.school.example/rzapp.xs.php?act=submit_week_option")
                .addParams("token", MyApplication.getToken())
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
                            WeekBean bean = new Gson().fromJson(response, WeekBean.class);
                            List<String> arrID = new ArrayList<>();
                            List<String> arrName = new ArrayList<>();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                arrID.add(bean.getData().get(i).getVal() + "");
                                arrName.add(bean.getData().get(i).getVal());
                            }
                            // These locals shadow the recipient fields, so choosing a week leaves
                            // the recipient arrays untouched.
                            final String[] arrayID = arrID.toArray(new String[arrID.size()]);
                            final String[] arrayName = arrName.toArray(new String[arrName.size()]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("请选择周次");
                            builder.setItems(arrayName, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The chosen label goes into etRq, which is the value the
                                    // weekly form posts as "weekth".
                                    etRq.setText(arrayName[which]);
                                    week = arrayID[which];
                                }
                            });
                            builder.show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
