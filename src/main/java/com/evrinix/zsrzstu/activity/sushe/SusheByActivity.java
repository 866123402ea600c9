/*
 * Collects a dorm praise entry (room, check time, reason, class and other text fields, a chosen
 * recipient and photos) and posts it as a multipart form to the school server. On creation getCsr
 * loads the recipient list into the parallel arrays arrayID and arrayName and preselects the first
 * one; tapping et_sp lets the user pick another, and the matching ID goes into sprId. Photos come
 * from the camera or gallery through takePhoto and onActivityResult. They are resized and saved
 * under MyApplication.DATA_PATH with a time-stamped name, and that name goes into list, which both
 * the grid adapter and the submit loop read. timeStr is set when a source is picked and read when
 * the result arrives, so each pick must finish before the next one starts.
 */
package com.evrinix.zsrzstu.activity.sushe;

import android.app.AlertDialog;
import android.content.ContentResolver;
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

public class SusheByActivity extends BaseActivity {

    private Context context;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.et_jcsj)
    EditText etJcsj;
    @BindView(R.id.et_byyy)
    EditText etByyy;
    @BindView(R.id.et_szbj)
    EditText etSzbj;
    @BindView(R.id.et_bzr)
    EditText etBzr;
    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.et_sp)
    EditText etSp;

    /**
     * Opened from the private "info" file; its "id" string is sent as uid in both requests and
     * defaults to empty when absent.
     */
    SharedPreferences preferences = null;

    /**
     * File names relative to DATA_PATH. The adapter gets this same instance, so adding a name and
     * notifying updates the grid, and the submit loop sends entry i as attach[i].
     */
    List<String> list = new ArrayList<>();
    private static final int TAKE_PICTURE = 1;
    private static final int REQUESTCODE_ALBUM = 2;
    private Bitmap bitmap;
    private PicAddAdapter adapter;
    /**
     * Stamp in yyyyMMddHHmmss form, set when a photo source is chosen; onActivityResult turns it
     * into the saved name "qj" + 14 digits + ".jpg".
     */
    String timeStr = "";
    /**
     * Parallel arrays: index i of arrayID is the ID for the name at index i of arrayName. Both
     * stay null until getCsr gets a parsable response.
     */
    String[] arrayID;
    String[] arrayName;
    /**
     * Sent as "sendto"; it stays empty until a recipient is preselected or chosen.
     */
    private String sprId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_susheby_add);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * context must be set first because preferences and the adapter use it, and getCsr runs last
     * because it reads preferences.
     */
    private void initData() {
        context = this;
        preferences = context.getSharedPreferences("info",
                Context.MODE_PRIVATE);
        headerTitle.setText("宿舍表扬");
        headerRight.setText("列表");
        adapter = new PicAddAdapter(list, context);
        gridview.setAdapter(adapter);
        getCsr();
    }

    /**
     * Checks four fields in a fixed order and stops at the first empty one with a toast.
     * Whitespace-only text counts as filled, and etBzr and etSp are not checked.
     */
    private boolean checkInput() {
        if (etMc.getText().toString().equals("")) {
            Toast.makeText(context, "请输入宿舍名称！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etJcsj.getText().toString().equals("")) {
            Toast.makeText(context, "请选择检查时间！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etByyy.getText().toString().equals("")) {
            Toast.makeText(context, "请输入表扬原因！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etSzbj.getText().toString().equals("")) {
            Toast.makeText(context, "请输入所在班级！", Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    /**
     * All six bound IDs arrive here, and the switch dispatches on the clicked view's ID.
     */
    @OnClick({R.id.header_back, R.id.header_right, R.id.et_jcsj, R.id.bt_qd, R.id.et_sczp, R.id.et_sp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                Intent intent = new Intent(context, SusheByListActivity.class);
                startActivity(intent);
                break;
            case R.id.et_sp:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("请选择抄送人");
                // The tapped row index picks the name and the ID at the same position, which keeps
                // etSp and sprId matched.
                builder.setItems(arrayName, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        etSp.setText(arrayName[item]);
                        sprId = arrayID[item];
                    }
                });
                builder.show();
                break;
            case R.id.et_jcsj:
                // Starts at the current time; seconds and milliseconds are never overwritten, but
                // the pattern below drops them.
                final Calendar calendar = Calendar.getInstance();
                DateTime_Dialog dt = new DateTime_Dialog(context, calendar);
                dt.setOnDateTimeSetListener(new DateTime_Dialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(DatePicker view, TimePicker timeView, int year, int monthOfYear,
                                              int dayOfMonth, int hourOfDay, int minute) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // Calendar.MONTH is zero-based, so monthOfYear 2, day 5, 9:07 formats as
                        // "…-03-05 09:07".
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        etJcsj.setText(sdf.format(calendar.getTime()));
                    }
                });
                break;
            case R.id.bt_qd:
                // Nothing is sent unless the four required fields are filled.
                if (!checkInput()) {
                    return;
                }
                // id is fixed to "0", admin comes from etBzr, and sendto is sprId, which may be
                // empty if no recipient list loaded.
                PostFormBuilder postFormBuilder = OkHttpUtils.post()// 请求post
                        .url("http://school.example/rzapp.xs.php?act=dorm_praise_form")
                        .addParams("token", MyApplication.getToken())
                        .addParams("id", "0").addParams("uid", preferences.getString("id", ""))
                        .addParams("room_title", etMc.getText().toString())
                        .addParams("praise_date", etJcsj.getText().toString())
                        .addParams("reason", etByyy.getText().toString())
                        .addParams("class_title", etSzbj.getText().toString())
                        .addParams("admin", etBzr.getText().toString()).addParams("sendto", sprId);
                // Each stored name becomes part attach[0], attach[1], …, and its file is resolved
                // under DATA_PATH.
                for (int i = 0; i < list.size(); i++) {
                    postFormBuilder.addFile("attach[" + i + "]", list.get(i), new File(MyApplication.DATA_PATH + "/" + list.get(i)));
                }
                postFormBuilder.build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "未知错误！请检查您的网络！",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("返回------>", response);
                            JSONObject jsonObject = new JSONObject(response);
                            // Success only when the "error" field reads "0". A missing field or
                            // invalid JSON throws and lands in the catch below, which shows
                            // "数据错误".
                            if ("0".equals(jsonObject.getString("error"))) {
                                Toast.makeText(context, "添加成功！", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(context, "添加失败！" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
                break;
            case R.id.et_sczp:
                takePhoto();
                break;
        }
    }

    /**
     * Posts token and uid, parses the reply with Gson into UserBean, copies each entry's ID and
     * name into the parallel arrays, and preselects entry 0. With an empty data list the arrays
     * become empty, indexing [0] throws, the catch swallows it, and etSp and sprId keep their
     * earlier values.
     */
    private void getCsr() {
        OkHttpUtils.post()// 请求post
                .url("http://school.example/rzapp.xs.php?act=sendto_list")
                .addParams("token", MyApplication.getToken())
                .addParams("uid", preferences.getString("id", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "未知错误！请检查您的网络！",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    KLog.json("登录返回------>", response);
                    UserBean bean = new Gson().fromJson(response, UserBean.class);
                    List<String> listID = new ArrayList<String>();
                    List<String> listName = new ArrayList<String>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // Appending "" turns the ID into its string form whatever its declared
                        // type.
                        listID.add(bean.getData().get(i).getId() + "");
                        listName.add(bean.getData().get(i).getName());
                    }
                    arrayID = listID.toArray(new String[listID.size()]);
                    arrayName = listName.toArray(new String[listName.size()]);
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
        // The labels are both shown and compared in the equality checks below, so they must stay
        // identical.
        final String[] items = {"拍照", "从相册选择"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The stamp has one-second resolution, so two picks within the same second produce
                // the same file name.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = new Date(System.currentTimeMillis());
                timeStr = simpleDateFormat.format(date);
                if ("拍照".equals(items[which])) {
                    try {
                        File file = new File(MyApplication.DATA_PATH);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The camera always writes to the fixed pic.jpg, which each shot
                        // overwrites; the resized copy gets the distinct name later.
                        File tempFile = new File(MyApplication.DATA_PATH, "pic.jpg");
                        Uri imageUri;//生成封装的Uri
                        Intent intent;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            //跳转拍照之前申请读取权限
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            //调用FileProvider生成封装的Uri
                            imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.evrinix.zsrzstu.fileProvider", tempFile);
                        } else {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            imageUri = Uri.fromFile(tempFile);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//设置生成封装的Uri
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
        // Runs for TAKE_PICTURE whatever the result, including a cancelled shot.
        if (requestCode == TAKE_PICTURE) {
            adapter.notifyDataSetChanged();
        }
        switch (requestCode) {
            case TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    System.gc();
                    // Only the latest bitmap is kept, so the previous one is recycled before being
                    // replaced to free its memory.
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    // Reads the fixed capture file that takePhoto told the camera to fill.
                    bitmap = Utils.getSmallBitmap(MyApplication.DATA_PATH + "/pic.jpg");
                    Utils.SaveBMP(MyApplication.DATA_PATH + "/", "qj" + timeStr + ".jpg", bitmap);//第一个为文件路径，第二个为文件名，第三个为bitmap图
                    // The name is added only after saving, so the adapter and the submit loop see
                    // a file that exists.
                    list.add("qj" + timeStr + ".jpg");
                    adapter.notifyDataSetChanged();
                }
                break;
            case REQUESTCODE_ALBUM://重点部分，因为返回的uri可能为null
                try {
                    Uri uri = data.getData();
                    ContentResolver resolver = getContentResolver();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Looks up the DATA column to get a file path for the picked image. A null
                    // data intent, null cursor or empty row throws here and is caught below, so
                    // nothing is added to list.
                    Cursor cursor = resolver.query(uri, proj, null, null, null);
                    String picturePath;
                    try {
                        cursor.moveToFirst();
                        picturePath = cursor.getString(cursor.getColumnIndex(proj[0]));
                    } finally {
                        cursor.close();
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    bitmap = Utils.getSmallBitmap(picturePath);
                    Utils.SaveBMP(MyApplication.DATA_PATH, "qj" + timeStr + ".jpg", bitmap);//第一个为文件路径，第二个为文件名，第三个为bitmap图
                    list.add("qj" + timeStr + ".jpg");
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

}
