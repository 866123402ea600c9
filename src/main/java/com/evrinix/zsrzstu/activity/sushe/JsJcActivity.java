/*
 * Form screen that records a classroom check: the user fills in text fields, picks a check time,
 * attaches photos and picks a recipient, and the entries are posted to the server as a multipart
 * form. On start getCsr() loads recipient names and IDs into arrayName and arrayID and preselects
 * the first one; the recipient dialog reads those arrays, so it depends on that response having
 * arrived. takePhoto() sets timeStr before it opens the camera or gallery. onActivityResult() uses
 * that stamp to name the scaled copy it saves and appends to list, which the grid shows and the
 * submit step uploads.
 */
package com.evrinix.zsrzstu.activity.sushe;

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

public class JsJcActivity extends BaseActivity {
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    private Context context;
    SharedPreferences preferences;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.et_jcsj)
    EditText etJcsj;
    @BindView(R.id.et_wsqk)
    EditText etWsqk;
    @BindView(R.id.et_sybj)
    EditText etSybj;
    @BindView(R.id.et_bzr)
    EditText etBzr;
    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.et_sp)
    EditText etSp;
    @BindView(R.id.bt_qd)
    Button btQd;
    /**
     * Request codes that onActivityResult() uses to tell a camera result from a gallery result.
     */
    private static final int TAKE_PICTURE = 1;
    private static final int REQUESTCODE_ALBUM = 2;
    /**
     * Most recent scaled bitmap; it is recycled before the next one is loaded, so only one is held
     * at a time.
     */
    private Bitmap bitmap;
    /**
     * File names, not full paths, of saved attachments under MyApplication.DATA_PATH; the grid
     * adapter shows them and the submit step uploads them as attach[i] parts.
     */
    List<String> list = new ArrayList<>();
    private PicAddAdapter adapter;
    /**
     * Set when a photo source is chosen in takePhoto() and read later in onActivityResult() to
     * name the saved file.
     */
    String timeStr = "";
    /**
     * Parallel arrays filled by getCsr(): the ID at index i of arrayID belongs to the recipient
     * named at index i of arrayName.
     */
    String[] arrayID, arrayName;
    private String sprId="";//选择的抄送人ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsjc_add);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        context = this;
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);
        headerTitle.setText("教室检查");
        headerRight.setText("列表");

        // The adapter gets the same list object that onActivityResult() appends to, which is why
        // notifyDataSetChanged() follows each add.
        adapter = new PicAddAdapter(list, context);
        gridview.setAdapter(adapter);

        // The recipient request runs asynchronously, so arrayID and arrayName stay null until its
        // response is handled.
        getCsr();
    }

    //检查控件
    private boolean checkInput() {
        // Returns false at the first empty required field, checked in the order name, time,
        // hygiene, class, each with its own toast; the teacher field and photos are optional.
        if (etMc.getText().toString().equals("")) {
            Toast.makeText(context, "请输入教室名称！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etJcsj.getText().toString().equals("")) {
            Toast.makeText(context, "请选择检查时间！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etWsqk.getText().toString().equals("")) {
            Toast.makeText(context, "请输入卫生情况！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etSybj.getText().toString().equals("")) {
            Toast.makeText(context, "请输入使用班级！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * A single handler for every clickable view, dispatched on view id; the binding class routes
     * all six listeners here.
     */
    @OnClick({R.id.header_back, R.id.header_right, R.id.et_sczp, R.id.et_jcsj, R.id.et_sp, R.id.bt_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                startActivity(new Intent(context, JsJcListActivity.class));
                break;
            case R.id.et_sczp://拍照
                takePhoto();
                break;
            case R.id.et_jcsj:
                // The Calendar starts at the current time and the callback overwrites its fields
                // with the chosen values before formatting; for example hour 9 and minute 5 appear
                // as 09:05. The month goes into Calendar.MONTH unchanged, so the dialog must
                // supply it zero-based.
                final Calendar c = Calendar.getInstance();
                new DateTime_Dialog(context, c).setOnDateTimeSetListener(new DateTime_Dialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(DatePicker datePicker, TimePicker timePicker, int year, int month, int dayOfMonth, int hourOfDay, int minute) {
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, month);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        c.set(Calendar.MINUTE, minute);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        etJcsj.setText(dateFormat.format(c.getTime()));
                    }
                });
                break;
            case R.id.et_sp://选择抄送人
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setTitle("请选择抄送人");
                // which is an index into arrayName, and the same index in arrayID gives the ID
                // that is sent as sendto.
                dialogBuilder.setItems(arrayName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etSp.setText(arrayName[which]);
                        sprId = arrayID[which];
                    }
                });
                dialogBuilder.show();
                break;
            case R.id.bt_qd:
                // Validation ends the submit before any request is built.
                if (!checkInput()) {
                    return;
                }
                // Every submit from this form sends id 0; uid is the id stored in the info
                // preferences, and sendto is the chosen or preselected recipient.
                PostFormBuilder builder = OkHttpUtils.post().url("http://campus.example/rzapp.xs.php?act=room_check_form")
                        .addParams("token", MyApplication.getToken())
                        .addParams("id", "0")
                        .addParams("uid", preferences.getString("id", ""))
                        .addParams("room_title", etMc.getText().toString())
                        .addParams("check_date", etJcsj.getText().toString())
                        .addParams("desc", etWsqk.getText().toString())
                        .addParams("class_title", etSybj.getText().toString())
                        .addParams("teacher", etBzr.getText().toString())
                        .addParams("sendto", sprId);
                // Each saved file becomes one part named by its position, so two photos give
                // attach[0] and attach[1], each read from DATA_PATH plus the stored name.
                for (int i = 0; i < list.size(); i++) {
                    builder.addFile("attach[" + i + "]", list.get(i), new File(MyApplication.DATA_PATH + "/" + list.get(i)));
                }
                builder.build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("返回------>", response);
                            JSONObject jsonObject = new JSONObject(response);
                            // The server reports success with an error field equal to "0"; any
                            // other value shows its message field, and a missing field or a
                            // non-JSON body lands in the catch.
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
        }
    }

    //获取抄送人
    private void getCsr() {
        // Fetches the recipients for the stored user id and preselects the first one.
        OkHttpUtils.post().url("http://campus.example/rzapp.xs.php?act=sendto_list").addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    KLog.json("登录返回------>", response);
                    Gson gson = new Gson();
                    // Gson parses the response into UserBean; each data entry adds its id, turned
                    // into a string, and its name at the same index.
                    UserBean userBean = gson.fromJson(response, UserBean.class);
                    List<String> strid = new ArrayList<>();
                    List<String> strname = new ArrayList<>();
                    for (int i = 0; i < userBean.getData().size(); i++) {
                        strid.add(userBean.getData().get(i).getId() + "");
                        strname.add(userBean.getData().get(i).getName());
                    }
                    arrayID = strid.toArray(new String[strid.size()]);
                    arrayName = strname.toArray(new String[strname.size()]);
                    // An empty data list makes this index throw; the catch absorbs it and leaves
                    // etSp and sprId unchanged.
                    etSp.setText(arrayName[0]);
                    sprId = arrayID[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The chosen item is matched by its label text, so these labels and the strings in the
        // equals checks below must stay identical.
        final String[] items = new String[]{"拍照", "从相册选择"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = new Date(System.currentTimeMillis());
                // The stamp is taken before either activity starts, and a 14-digit yyyyMMddHHmmss
                // value later names the file qj<stamp>.jpg.
                timeStr = simpleDateFormat.format(date);
                if ("拍照".equals(items[which])) {
                    try {
                        File logoDir = new File(MyApplication.DATA_PATH);
                        // The camera writes into this directory, so it is created first if it does
                        // not exist.
                        if (!logoDir.exists()) {
                            logoDir.mkdirs();
                        }
                        // Every capture writes the same pic.jpg; onActivityResult() reads it back
                        // and saves a scaled copy under the stamped name.
                        File logoFile = new File(MyApplication.DATA_PATH, "pic.jpg");
                        Intent intent;
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uri = FileProvider.getUriForFile(getApplicationContext(),
                                    "com.evrinix.zsrzstu.fileProvider", logoFile);
                        } else {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            uri = Uri.fromFile(logoFile);
                        }
                        //更改系统默认存储路径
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
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TAKE_PICTURE) {
            adapter.notifyDataSetChanged();
        }

        switch (requestCode) {
            case TAKE_PICTURE:
                // Only a successful capture is processed; a cancelled one adds nothing to the
                // list.
                if (resultCode == RESULT_OK) {
                    System.gc();
                    // The previous bitmap is freed before the next one is decoded, so one scaled
                    // bitmap stays in memory.
                    if (bitmap != null)
                        bitmap.recycle();
                    // Utils.getSmallBitmap reads the captured pic.jpg, and the result is saved as
                    // qj<timeStr>.jpg; only that name is appended to list.
                    bitmap = Utils.getSmallBitmap(MyApplication.DATA_PATH + "/pic.jpg");
                    Utils.SaveBMP(MyApplication.DATA_PATH + "/", "qj" + timeStr + ".jpg", bitmap);
                    list.add("qj" + timeStr + ".jpg");
                    adapter.notifyDataSetChanged();
                }
                break;
            case REQUESTCODE_ALBUM:
                try {
                    // resultCode is not checked here; if the picker returns no data, this line
                    // throws and the catch below skips the add.
                    Uri mImageCaptureUri = data.getData();
                    // The gallery Uri is resolved to a file path through the MediaStore DATA
                    // column of its first row; the cursor is closed in finally even if reading
                    // fails.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor actualimagecursor = this.getContentResolver().query(mImageCaptureUri, proj, null, null, null);
                    String imagePath;
                    try {
                        actualimagecursor.moveToFirst();
                        imagePath = actualimagecursor.getString(actualimagecursor.getColumnIndex(proj[0]));
                    } finally {
                        actualimagecursor.close();
                    }
                    if (bitmap != null)
                        bitmap.recycle();
                    bitmap = Utils.getSmallBitmap(imagePath);
                    Utils.SaveBMP(MyApplication.DATA_PATH, "qj" + timeStr + ".jpg", bitmap);
                    list.add("qj" + timeStr + ".jpg");
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
