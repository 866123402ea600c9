/*
 * Lets a student file a group leave request. The form collects a reason, start and end times, a
 * person in charge with phone, a teacher and a roster, and takes photos from the camera or the
 * gallery. Each photo is downscaled, saved under the app data directory and shown in a grid. On
 * submit the required fields are checked in order, then everything is sent as one multipart POST
 * with the token, the stored user id and each saved photo as attach[i]. The shared list of file
 * names links the picker, the result handler, the grid adapter and the upload loop.
 */
package com.evrinix.zsrzstu.activity.qingjia;

import android.app.AlertDialog;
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
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.adapter.PicAddAdapter;
import com.evrinix.zsrzstu.dialog.DateTime_Dialog;
import com.evrinix.zsrzstu.utils.Utils;
import com.evrinix.zsrzstu.view.NoScrollGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class QingJiaJtActivity extends BaseActivity {

    /**
     * onActivityResult uses these request codes to tell a camera result from a gallery result.
     */
    private static final int REQUESTCODE_ALBUM = 2;
    private static final int TAKE_PICTURE = 1;

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.et_rymd)
    EditText etRymd;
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
    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.et_sp)
    EditText etSp;
    @BindView(R.id.view_temp)
    View viewTemp;
    @BindView(R.id.bt_qd)
    Button btQd;
    @BindView(R.id.et_fzls)
    EditText etFzls;

    private PicAddAdapter adapter;//装照片的适配器

    private Context context;
    /**
     * Holds the last decoded photo so it can be recycled before the next one is decoded.
     */
    private Bitmap bitmap;
    /**
     * Names of saved photo files, relative to MyApplication.DATA_PATH. The grid adapter is built
     * on this same list, and the upload sends one attach part per element, in order.
     */
    List<String> list = new ArrayList<>();

    SharedPreferences preferences;
    /**
     * Set each time a picker option is chosen and reused in onActivityResult to name the saved
     * copy: "qj", a 14-digit yyyyMMddHHmmss string, then ".jpg".
     */
    String timeStr = "";
    String qjlb = "0";//请假类别
    String jzzx = "0";//教职中心

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qjjt_add);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        context = this;
        // The "info" preferences supply the uid sent on submit.
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);
        headerTitle.setText("集体请假");
        headerRight.setText("请假列表");

        adapter = new PicAddAdapter(list, context);
        gridview.setAdapter(adapter);
    }

    private boolean checkInput() {
        // Checking stops at the first empty field, so only one toast appears. The roster and etSp
        // fields are not required here.
        if (etJtsy.getText().toString().equals("")) {
            Toast.makeText(context, "请输入集体事由！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etKssj.getText().toString().equals("")) {
            Toast.makeText(context, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etJssj.getText().toString().equals("")) {
            Toast.makeText(context, "请选择结束时间！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etFzr.getText().toString().equals("")) {
            Toast.makeText(context, "请输入负责人！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etFzrdh.getText().toString().equals("")) {
            Toast.makeText(context, "请输入负责人电话！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etFzls.getText().toString().equals("")) {
            Toast.makeText(context, "请输入负责老师！", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.header_back, R.id.header_right, R.id.et_kssj, R.id.et_jssj, R.id.et_sczp, R.id.bt_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                this.finish();
                break;
            case R.id.header_right:
                startActivity(new Intent(context, QingjiaListJtActivity.class));
                break;
            case R.id.et_kssj:
                // A fresh Calendar set to now is given to the dialog and changed only when the
                // user confirms a value.
                final Calendar startCalendar = Calendar.getInstance();
                DateTime_Dialog dateTime_sf = new DateTime_Dialog(context, startCalendar);
                dateTime_sf.setOnDateTimeSetListener(new DateTime_Dialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(DatePicker datePicker, TimePicker timePicker, int year, int month, int day, int hour, int minute) {
                        startCalendar.set(Calendar.YEAR, year);
                        // Calendar.MONTH counts January as 0, so month must arrive zero-based.
                        startCalendar.set(Calendar.MONTH, month);
                        startCalendar.set(Calendar.DATE, day);
                        startCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        startCalendar.set(Calendar.MINUTE, minute);

                        // The pattern yields 16 characters: a 4-digit year, then month, day, hour
                        // and minute as 2 digits each. This text is posted as start_time.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        etKssj.setText(sdf.format(startCalendar.getTime()));
                    }
                });
                break;
            case R.id.et_jssj:
                final Calendar endCalendar = Calendar.getInstance();
                DateTime_Dialog dateTime_ef = new DateTime_Dialog(context, endCalendar);
                dateTime_ef.setOnDateTimeSetListener(new DateTime_Dialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(DatePicker datePicker, TimePicker timePicker, int year, int month, int day, int hour, int minute) {
                        endCalendar.set(Calendar.YEAR, year);
                        endCalendar.set(Calendar.MONTH, month);
                        endCalendar.set(Calendar.DATE, day);
                        endCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        endCalendar.set(Calendar.MINUTE, minute);

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // The end time is built the same way and posted as end_time.
                        etJssj.setText(sdf.format(endCalendar.getTime()));
                    }
                });
                break;
            case R.id.et_sczp:
                takePhoto();
                break;
            case R.id.bt_qd:
                // Invalid input leaves the form as it is, so the user can correct it.
                if (!checkInput()) {
                    return;
                }
                // uid comes from the stored "id" preference and is empty when none is stored. The
                // roster text is sent as the list parameter.
                PostFormBuilder builder = OkHttpUtils.post()
                        .url("http://school.example/app.xs.php?act=qingjia_jiti_form_stu")
                        .addParams("token", MyApplication.getToken())
                        .addParams("id", "0")
                        .addParams("uid", preferences.getString("id", ""))
                        .addParams("reason", etJtsy.getText().toString())
                        .addParams("start_time", etKssj.getText().toString())
                        .addParams("end_time", etJssj.getText().toString())
                        .addParams("owner", etFzr.getText().toString())
                        .addParams("phone", etFzrdh.getText().toString())
                        .addParams("guider", etFzls.getText().toString())//引导老师
                        .addParams("list", etRymd.getText().toString());//人员名单

                for (int i = 0; i < list.size(); i++) {
                    // Each saved name becomes attach[0], attach[1] and so on, with the name as the
                    // upload filename and the file read from DATA_PATH; two photos give attach[0]
                    // and attach[1]. An empty list adds no file parts.
                    builder.addFile("attach["+i+"]", list.get(i), new File(MyApplication.DATA_PATH + "/" + list.get(i)));
                }
                builder.build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the screen stays open with its input kept, so the
                        // user can submit again.
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("返回------>", response);
                            JSONObject jsonObject = new JSONObject(response);
                            // An error value of "0" means success and closes the screen. Any other
                            // value shows the server message, and a missing key throws into the
                            // catch.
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
                break;
            default:
                break;
        }
    }

    private void takePhoto() {
        // The item texts are also the keys compared in onClick, so a changed label must be changed
        // in both places.
        final String[] items = new String[]{"拍照", "从相册选择"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                Date curDate = new Date(System.currentTimeMillis());
                // The timestamp is taken before the picker starts and names the saved file when
                // the result comes back.
                timeStr = dateFormat.format(curDate);
                if ("拍照".equals(items[which])) {
                    try {
                        File filePath = new File(MyApplication.DATA_PATH);
                        if (!filePath.exists()) {
                            filePath.mkdirs();
                        }
                        Intent intent;
                        Uri uri;
                        // The camera always writes to the same pic.jpg, overwriting the last shot,
                        // and onActivityResult copies it to a unique name.
                        File file = new File(MyApplication.DATA_PATH, "pic.jpg");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uri = FileProvider.getUriForFile(getApplicationContext(), "com.evrinix.zsrzstu.fileProvider", file);
                        } else {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            uri = Uri.fromFile(file);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, TAKE_PICTURE);
                    } catch (Exception e) {
                        // Any failure here, such as no app handling the capture intent, is only
                        // logged.
                        e.printStackTrace();
                    }
                } else if ("从相册选择".equals(items[which])) {
                    // 开启一个带有返回值的Activity，请求码为REQUESTCODE_ALBUM
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUESTCODE_ALBUM);
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //请求码区分是拍照还是打开相册
        if (requestCode == TAKE_PICTURE) {
            adapter.notifyDataSetChanged();
        }
        switch (requestCode) {
            case TAKE_PICTURE:
                // A cancelled capture leaves the list unchanged.
                if (resultCode == RESULT_OK) {
                    System.gc();
                    if (bitmap != null) {
                        // The previous bitmap is recycled before a new one is decoded, to limit
                        // memory use.
                        bitmap.recycle();
                    }
                    // 相机
                    bitmap = Utils.getSmallBitmap(MyApplication.DATA_PATH + "/pic.jpg");
                    // A downscaled copy of pic.jpg is saved under the qj-timestamp name, and only
                    // that name goes into the list the upload reads.
                    Utils.SaveBMP(MyApplication.DATA_PATH + "/", "qj" + timeStr + ".jpg", bitmap);
                    list.add("qj" + timeStr + ".jpg");
                    adapter.notifyDataSetChanged();
                }
                break;
            case REQUESTCODE_ALBUM: // 相册
                try {
                    // If the gallery closes without a choice, data is null. The resulting
                    // exception is caught and only logged, and the list stays unchanged.
                    Uri imgUri = data.getData();
                    @SuppressWarnings("deprecation")
                    String[] proj = {MediaStore.Images.Media.DATA};
                    //好像是android多媒体数据库的封装接口，具体的看Android文档
                    Cursor cursor = getContentResolver().query(imgUri, proj, null, null, null);
                    //按我个人理解 这个是获得用户选择的图片的索引值
                    String filePath;
                    try {
                        cursor.moveToFirst();
                        // Reads the file path from the DATA column of the first row. The cursor is
                        // closed in finally, even when the read throws.
                        filePath = cursor.getString(cursor.getColumnIndex(proj[0]));
                    } finally {
                        cursor.close();
                    }

                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    // Decodes from the gallery file's own path, then saves a downscaled copy under
                    // the same qj-timestamp naming used for camera photos.
                    bitmap = Utils.getSmallBitmap(filePath);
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
}
