/*
 * Collects a student's day-student application on one form, gathers photo attachments, and posts
 * everything as a multipart form to a school server. The date-time dialogs write formatted times
 * into the start and end fields. The camera and album choices save a scaled copy of each image
 * under DATA_PATH and add its file name to the list shown in the grid. Submitting runs checkInput
 * first, then sends the form fields plus one attach[i] part per saved file. A reply whose "error"
 * field is "0" closes the screen.
 */
package com.evrinix.zsrzstu.activity.zoudu;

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

public class ZouduActivity extends BaseActivity{
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.et_xm)
    EditText etXm;
    @BindView(R.id.et_zdfs)
    EditText etZdfs;
    @BindView(R.id.et_qx)
    EditText etQx;
    @BindView(R.id.et_kssj)
    EditText etKssj;
    @BindView(R.id.et_jssj)
    EditText etJssj;
    @BindView(R.id.et_sc)
    EditText etSc;
    @BindView(R.id.et_jzdh)
    EditText etJzdh;
    @BindView(R.id.et_jzlx)
    EditText etJzlx;
    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.et_sp)
    EditText etSp;
    @BindView(R.id.bt_qd)
    Button btQd;
    /**
     * Displays the entries of list in the grid, so each change to list is followed by
     * notifyDataSetChanged.
     */
    private PicAddAdapter adapter;
    private Context context;
    SharedPreferences preferences;
    private Bitmap bitmap;
    /**
     * The camera and album intents use different request codes so onActivityResult can tell which
     * source returned.
     */
    private static final int TAKE_PICTURE = 1;
    private static final int REQUESTCODE_ALBUM = 2;
    /**
     * Holds bare file names, not paths. Each name is resolved against MyApplication.DATA_PATH when
     * uploaded and sent as attach[index].
     */
    List<String> list=new ArrayList<String>();
    /**
     * Set when the user picks a photo source, before the camera or album opens. onActivityResult
     * later uses it to name the saved copy.
     */
    String timeStr="";
    /**
     * The "type" form value: "1" matches the initial "全走读" text, and the picker can change it to
     * "2".
     */
    String zdfs="1";
    String jzzx="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_zoudu_add);
        ButterKnife.bind(this);
        initData();
    }
/**
 * Fills the name field from the "info" preferences and makes it non-focusable so it cannot be
 * typed over. Also sets the default mode text and attaches the empty picture list to the grid.
 */
private void initData(){
        context=this;
    preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);


    headerTitle.setText("走读申请");
    headerRight.setText("申请列表");
    etXm.setText(preferences.getString("name",""));
    etXm.setFocusable(false);
    etZdfs.setText("全走读");
    adapter = new PicAddAdapter(list,context);
    gridview.setAdapter(adapter);
}
    /**
     * Checks destination, start time, end time, duration and parent phone in that order. Only the
     * first empty field gets a toast. The contact field etJzlx is not checked, so an empty value
     * is posted as "contact".
     */
    private boolean checkInput() {
        if (etQx.getText().toString().equals("")) {
            Toast.makeText(context, "请输入去向！", Toast.LENGTH_SHORT).show();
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
        if (etSc.getText().toString().equals("")) {
            Toast.makeText(context, "请输入时长！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etJzdh.getText().toString().equals("")) {
            Toast.makeText(context, "请输入家长电话！", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @OnClick({R.id.header_back, R.id.header_right, R.id.et_zdfs, R.id.et_kssj, R.id.et_jssj, R.id.bt_qd,R.id.et_sczp})
    public void onViewClicked(View view) {
        // A new Calendar at the current moment for each click, so both date-time dialogs open at
        // "now" and not at a value picked earlier.
        Calendar c = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                startActivity(new Intent(this,ZouDuListActivity.class));
                break;
            case R.id.et_zdfs:
                final  String[] arrayName={"全走读","半走读"};
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setTitle( "请选择走读方式");
                alertBuilder.setItems(arrayName, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        etZdfs.setText(arrayName[which]);
                        // The list position becomes the type code: index 0 ("全走读") gives "1",
                        // index 1 ("半走读") gives "2".
                        zdfs=which+1+"";
                    }
                });
                alertBuilder.show();
                break;
            case R.id.et_kssj:
            // The chosen fields are written into c and formatted as "yyyy-MM-dd HH:mm". The server
            // receives this text unchanged as "sqsjc".
            new DateTime_Dialog(context,c).setOnDateTimeSetListener(new DateTime_Dialog.OnDateTimeSetListener() {
                @Override
                public void onDateTimeSet(DatePicker datePicker, TimePicker timePicker, int year, int month, int day, int hour, int minute) {
                    c.set(Calendar.YEAR,year);
                    c.set(Calendar.MONTH,month);
                    c.set(Calendar.DAY_OF_MONTH,day);
                    c.set(Calendar.HOUR_OF_DAY,hour);
                    c.set(Calendar.MINUTE,minute);
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    etKssj.setText(sdf.format(c.getTime()));
                }
            });
                break;
            case R.id.et_jssj :
                // Same flow as the start time, writing into the end-time field that is sent as
                // "sqsjz".
                new DateTime_Dialog(context,c).setOnDateTimeSetListener(new DateTime_Dialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(DatePicker datePicker, TimePicker timePicker, int year, int month, int day, int hour, int minute) {
                        c.set(Calendar.YEAR,year);
                        c.set(Calendar.MONTH,month);
                        c.set(Calendar.DAY_OF_MONTH,day);
                        c.set(Calendar.HOUR_OF_DAY,hour);
                        c.set(Calendar.MINUTE,minute);
                        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        etJssj.setText(sdf.format(c.getTime()));
                    }
                });
                break;
            case R.id.bt_qd:
                // Nothing is sent unless every required field is filled in.
                if (!checkInput()) {
                    return;
                }
                // Field values are read from the views at click time. "id" is fixed at "0" and
                // "uid" comes from the "id" entry in the "info" preferences.
                PostFormBuilder builder = OkHttpUtils.post()
                        .url("http://school.example/rzapp.xs.php?act=extern_form_stu")
                        .addParams("token", MyApplication.getToken())
                        .addParams("id","0")
                        .addParams("uid",preferences.getString("id",""))
                        .addParams("type",zdfs)
                        .addParams("addr",etQx.getText().toString())
                        .addParams("sqsjc",etKssj.getText().toString())
                        .addParams("sqsjz",etJssj.getText().toString())
                        .addParams("long",etSc.getText().toString())
                        .addParams("contact",etJzlx.getText().toString())
                        .addParams("mobile",etJzdh.getText().toString());
                // Each saved name becomes its own part. For example, with list = [a.jpg, b.jpg]
                // the parts are attach[0] and attach[1], each carrying the file under DATA_PATH.
                for (int i=0;i<list.size();i++) {
                    builder.addFile("attach["+i+"]",list.get(i),new File(MyApplication.DATA_PATH + "/" + list.get(i)));
                }


                builder
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    KLog.json("返回------>",response);
                                    JSONObject json = new JSONObject(response);
                                    // The server reports success as the string "0" in "error". Any
                                    // other value shows the server's "message" and leaves the form
                                    // open for another try.
                                    if("0".equals(json.getString("error"))){
                                        Toast.makeText(context,"添加成功！",Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(context,"添加失败！"+json.getString("message"),Toast.LENGTH_SHORT).show();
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
        }
    }

    /**
     * Offers camera or album in a list dialog. Both paths end in onActivityResult, which saves the
     * result under a name built from timeStr.
     */
    private void takePhoto(){
        String[] items={"拍照","从相册选择"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");  //获取当前时间，进一步转化为字符串
                Date date = new Date(System.currentTimeMillis());
                // The 14-digit yyyyMMddHHmmss stamp yields a name such as "qj" + 14 digits +
                // ".jpg". Two picks in the same second give the same name.
                timeStr = simpleDateFormat.format(date);
                if("拍照".equals(items[i])){
                    Intent intent;
                    Uri imgUri;
                    try {
                        File dirStroage = new File(MyApplication.DATA_PATH);
                        if (!dirStroage.exists()) {
                            dirStroage.mkdirs();
                        }
                        // Every capture goes to the same pic.jpg. It is only a staging file that
                        // onActivityResult reads back and copies under a unique name.
                        File file = new File(MyApplication.DATA_PATH, "pic"
                                + ".jpg");
                        // 安卓7.0(包含)以上
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 添加这一句表示对目标应用临时授权该Uri所代表的文件
                            imgUri = FileProvider.getUriForFile(getApplicationContext(),
                                    "com.evrinix.zsrzstu.fileProvider",
                                    file);//通过FileProvider创建一个content类型的Uri
                        } else {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            imgUri = Uri.fromFile(file);
                        }
                        // With EXTRA_OUTPUT the camera writes the full image to the file instead
                        // of returning a thumbnail in the result intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                        startActivityForResult(intent, TAKE_PICTURE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if("从相册选择".equals(items[i])){
                    Intent photoPickerIntent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, REQUESTCODE_ALBUM);
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TAKE_PICTURE)
            adapter.notifyDataSetChanged();
        switch (requestCode) {
            case TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    // Only one decoded bitmap is kept at a time. The previous one is recycled
                    // before the new image is decoded.
                    System.gc();
                    if (bitmap != null)
                        bitmap.recycle();
                    // Scales pic.jpg down and saves it as qj<timeStr>.jpg. Only that name is added
                    // to list, so the next capture can overwrite pic.jpg.
                    bitmap = Utils.getSmallBitmap(MyApplication.DATA_PATH + "/"
                            + "pic" + ".jpg");
                    Utils.SaveBMP(MyApplication.DATA_PATH + "/", "qj" + timeStr
                            + ".jpg", bitmap);

                    list.add("qj" + timeStr
                            + ".jpg");
                    adapter.notifyDataSetChanged();
                }

                break;
            case REQUESTCODE_ALBUM:
                try {
                    // No resultCode check is made here. If the picker returns no intent, data is
                    // null, the catch block handles it and list stays unchanged.
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri,
                            proj, null, null, null);
                    String path;
                    try {
                        // Reads the filesystem path from the MediaStore DATA column of the picked
                        // image. The finally block closes the cursor even when reading fails.
                        cursor.moveToFirst();
                        int index = cursor.getColumnIndex(proj[0]);
                        path = cursor.getString(index);
                    } finally {
                        cursor.close();
                    }
                    if (bitmap != null)
                        bitmap.recycle();
                    // Like the camera case, the image is scaled and saved as a copy under
                    // DATA_PATH, and only that copy's name is uploaded.
                    bitmap = Utils.getSmallBitmap(path);
                    Utils.SaveBMP(MyApplication.DATA_PATH,
                            "qj" + timeStr + ".jpg", bitmap);
                    list.add( "qj" + timeStr + ".jpg");


                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
