/*
 * Collects a staged leave request, lets the user attach photos from the camera or the gallery, and
 * posts everything as one multipart form. initData fills the name from the "info" preferences and
 * connects the shared file-name list to the grid adapter. onViewClicked routes taps to the
 * date-time pickers, the photo chooser, or validation followed by upload. takePhoto sets timeStr
 * before it launches the camera or gallery, and onActivityResult later uses that value to name the
 * scaled copy it saves under MyApplication.DATA_PATH and adds to the list. The upload reads each
 * listed name back from that directory, so a name is added to the list only after its file has
 * been saved.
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

public class QingJiaJdxActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult; onActivityResult matches on them to tell a
     * camera result from a gallery pick.
     */
    private static final int TAKE_PICTURE = 1;
    private static final int REQUESTCODE_ALBUM = 2;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.view_temp)
    View viewTemp;
    @BindView(R.id.et_xm)
    EditText etXm;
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
    @BindView(R.id.et_grdh)
    EditText etGrdh;
    @BindView(R.id.et_qjqx)
    EditText etQjqx;
    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.et_sp)
    EditText etSp;
    @BindView(R.id.bt_qd)
    Button btQd;
    private Context context;

    /**
     * Holds the most recent scaled attachment image so it can be recycled before the next one is
     * decoded, keeping at most one such bitmap alive here.
     */
    private Bitmap bitmap;
    SharedPreferences preferences;
    /**
     * Bare file names of saved attachments, not paths. The adapter shares this same instance. At
     * upload each name resolves to DATA_PATH + "/" + name, and its index becomes the attach[i]
     * part name.
     */
    List<String> list = new ArrayList<>();
    /**
     * 附件图片adapter
     */
    private PicAddAdapter adapter;
    /**
     * A fourteen-digit yyyyMMddHHmmss stamp taken when a chooser item is tapped; onActivityResult
     * turns it into the name "qj" + stamp + ".jpg".
     */
    String timeStr = "";
    String qjlb = "0";
    String jzzx = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to run after setContentView so the views exist, and initData relies
        // on the bound fields being set.
        setContentView(R.layout.activity_qjjdx_add);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        context = this;

        // The same "info" store supplies "name" for display here and "id", which is sent as uid on
        // submit.
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);

        headerTitle.setText("阶段性请假");
        headerRight.setText("请假列表");

        etXm.setText(preferences.getString("name", ""));
        // The name comes from the stored profile and is made non-focusable, so the user cannot
        // type over it.
        etXm.setFocusable(false);

        // The adapter holds the same list object, so adding to list and then calling
        // notifyDataSetChanged is enough to refresh the grid.
        adapter = new PicAddAdapter(list, context);
        gridview.setAdapter(adapter);
    }

    /**
     * Checks the required fields in on-screen order and stops at the first empty one, showing that
     * field's toast. It returns true only when all seven fields are non-empty. The check is for
     * emptiness only; the start and end texts are not compared.
     */
    private boolean checkInput() {
        if (etJtsy.getText().toString().equals("")) {
            Toast.makeText(context, "请输入请假事由！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etFzr.getText().toString().equals("")) {
            Toast.makeText(context, "请输入负责人！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etFzrdh.getText().toString().equals("")) {
            Toast.makeText(context, "请输入负责人电话！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etGrdh.getText().toString().equals("")) {
            Toast.makeText(context, "请输入个人电话！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etKssj.getText().toString().equals("")) {
            Toast.makeText(context, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etJssj.getText().toString().equals("")) {
            Toast.makeText(context, "请选择结束时间！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etQjqx.getText().toString().equals("")) {
            Toast.makeText(context, "请输入请假去向！", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * One handler for all six bound clickable views, which dispatches on the view id.
     */
    @OnClick({R.id.header_back, R.id.header_right, R.id.et_kssj, R.id.et_jssj, R.id.bt_qd, R.id.et_sczp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right://请假列表
                startActivity(new Intent(context, QingjiaListJdxActivity.class));
                break;
            case R.id.et_kssj:
                // A new Calendar is created on every tap, so the dialog opens at the current time.
                // The listener's month is stored directly in Calendar.MONTH, which is zero-based.
                final Calendar startCalendar = Calendar.getInstance();
                new DateTime_Dialog(context, startCalendar).setOnDateTimeSetListener(new DateTime_Dialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(DatePicker datePicker, TimePicker timePicker, int year, int month, int day, int hour, int minute) {
                        startCalendar.set(Calendar.YEAR, year);
                        startCalendar.set(Calendar.MONTH, month);
                        startCalendar.set(Calendar.DATE, day);
                        startCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        startCalendar.set(Calendar.MINUTE, minute);
                        // This "yyyy-MM-dd HH:mm" text is exactly what gets sent as start_time, so
                        // changing the pattern changes what the server receives.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        etKssj.setText(sdf.format(startCalendar.getTime()));
                    }
                });
                break;
            case R.id.et_jssj:
                final Calendar endCalendar = Calendar.getInstance();
                new DateTime_Dialog(context, endCalendar).setOnDateTimeSetListener(new DateTime_Dialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(DatePicker datePicker, TimePicker timePicker, int year, int month, int day, int hour, int minute) {
                        endCalendar.set(Calendar.YEAR, year);
                        endCalendar.set(Calendar.MONTH, month);
                        endCalendar.set(Calendar.DATE, day);
                        endCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        endCalendar.set(Calendar.MINUTE, minute);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        etJssj.setText(sdf.format(endCalendar.getTime()));
                    }
                });
                break;
            case R.id.et_sczp:
                takePhoto();
                break;
            case R.id.bt_qd:
                // Nothing is sent unless every required field has text.
                if (!checkInput()) return;
                // The id is fixed at "0". The token comes from MyApplication, and uid comes from
                // the stored "id", or "" if it is missing.
                PostFormBuilder postFormBuilder = OkHttpUtils.post()
                        .url("https://school.example/rzapp.xs.php?act=qingjia_jieduan_form_stu")
                        .addParams("token", MyApplication.getToken())
                        .addParams("id", "0")
                        .addParams("uid", preferences.getString("id", ""))
                        .addParams("reason", etJtsy.getText().toString())
                        .addParams("start_time", etKssj.getText().toString())
                        .addParams("end_time", etJssj.getText().toString())
                        .addParams("owner", etFzr.getText().toString())
                        .addParams("owner_phone", etFzrdh.getText().toString())
                        .addParams("self_phone", etGrdh.getText().toString())
                        .addParams("place", etQjqx.getText().toString());
                // Each attachment is sent as attach[0], attach[1], and so on, using its name as
                // the upload file name and its contents read from DATA_PATH.
                for (int i = 0; i < list.size(); i++) {
                    postFormBuilder.addFile("attach[" + i + "]", list.get(i), new File(MyApplication.DATA_PATH + "/" + list.get(i)));
                }

                // A network failure shows a generic toast. Otherwise the body is parsed as JSON,
                // and an "error" value of "0" closes the screen.
                postFormBuilder.build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("返回------>", response);
                            JSONObject jo = new JSONObject(response);
                            // getString throws if "error" or "message" is missing; the catch below
                            // turns that, or a body that is not JSON, into the data-error toast.
                            if ("0".equals(jo.getString("error"))) {
                                Toast.makeText(context, "添加成功！", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(context, "添加失败！" + jo.getString("message"), Toast.LENGTH_SHORT).show();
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

    /**
     * Shows a two-item chooser. Either choice first refreshes timeStr, then starts the camera
     * writing to a fixed pic.jpg, or starts the gallery picker.
     */
    private void takePhoto() {
        final String[] items = new String[]{"拍照", "从相册选择"};
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                java.util.Date date = new Date(System.currentTimeMillis());
                timeStr = sdf.format(date);

                if ("拍照".equals(items[which])) {
                    try {
                        // The directory must exist before the camera app can write the output file
                        // into it.
                        File dir = new File(MyApplication.DATA_PATH);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        // Every shot goes to the same pic.jpg. onActivityResult copies it to a
                        // uniquely named file, so the next shot overwriting pic.jpg does not
                        // affect earlier attachments.
                        File out = new File(MyApplication.DATA_PATH, "pic.jpg");
                        Intent intent;
                        Uri uri;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uri = FileProvider.getUriForFile(QingJiaJdxActivity.this.getApplicationContext(), "com.evrinix.zsrzstu.fileProvider", out);
                        } else {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            uri = Uri.fromFile(out);
                        }

                        // With EXTRA_OUTPUT the camera writes the full image to that file, which
                        // is why the TAKE_PICTURE branch reads pic.jpg rather than the returned
                        // Intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, TAKE_PICTURE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if ("从相册选择".equals(items[which])) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUESTCODE_ALBUM);
                }
            }
        });
        alertBuilder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The grid is refreshed on every camera return, including a cancelled one.
        if (requestCode == TAKE_PICTURE) {
            adapter.notifyDataSetChanged();
        }

        switch (requestCode) {
            case TAKE_PICTURE:
                // Only a confirmed shot is processed; a cancel leaves the list unchanged.
                if (resultCode == RESULT_OK) {
                    System.gc();
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    // Loads a scaled-down version of pic.jpg, saves it as qj<timeStr>.jpg, and
                    // only then records the name for upload.
                    bitmap = Utils.getSmallBitmap(MyApplication.DATA_PATH + "/pic.jpg");
                    Utils.SaveBMP(MyApplication.DATA_PATH + "/", "qj" + timeStr + ".jpg", bitmap);
                    list.add("qj" + timeStr + ".jpg");
                    adapter.notifyDataSetChanged();
                }
                break;
            case REQUESTCODE_ALBUM:
                try {
                    Uri mImageCaptureUri = data.getData();
                    // Queries the MediaStore DATA column to turn the picked content URI into a
                    // file path that getSmallBitmap can read.
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(mImageCaptureUri, filePathColumns, null, null, null);
                    String imagePath;
                    try {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePathColumns[0]); // 取得uri指向的图片路径
                        imagePath = c.getString(columnIndex);
                    } finally {
                        // The cursor is closed in finally even if reading the path throws.
                        c.close();
                    }

                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    bitmap = Utils.getSmallBitmap(imagePath);
                    // The gallery image is scaled down like the camera image. The directory is
                    // passed without a trailing slash, unlike the camera path.
                    Utils.SaveBMP(MyApplication.DATA_PATH, "qj" + timeStr + ".jpg", bitmap);
                    list.add("qj" + timeStr + ".jpg");
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Any failure in this branch is caught before list.add runs, so no name is
                    // recorded for that pick.
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }
}
