/*
 * Shows one repair report passed in through Intent extras and lets the user submit a score and
 * comment for it, and also holds a picture flow that saves chosen images under
 * MyApplication.DATA_PATH. The score lives in fenshu, which the five radio buttons overwrite and
 * the submit button posts with the token, the user id from the "info" preferences and the report
 * id read in initData. For pictures, a dialog picks camera or gallery and stamps timeStr, then
 * onActivityResult scales the image, saves it as "bx" + timeStr + ".jpg" and appends that name to
 * list. The adapter draws the grid from that same list, so timeStr must be set before the result
 * arrives.
 */
package com.evrinix.zsrzstu.activity.zxbx;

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
import com.evrinix.zsrzstu.utils.Utils;
import com.evrinix.zsrzstu.view.NoScrollGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ZxbxDetailActivity extends BaseActivity {

    @BindView(R.id.header_back)
    TextView headerBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.view_temp)
    View viewTemp;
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
    @BindView(R.id.et_pjf)
    EditText etPjf;
    @BindView(R.id.et_pj)
    EditText etPj;
    @BindView(R.id.et_bxfl)
    EditText etBxfl;
    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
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
    @BindView(R.id.bt_qd)
    Button btQd;
    @BindView(R.id.lin_pj)
    LinearLayout linPj;

    /**
     * Holds this activity for the toasts and dialogs built inside callbacks.
     */
    private Context context;
    /**
     * Only the latest scaled image is kept; the previous one is recycled before it is replaced.
     */
    private Bitmap bitmap;
    SharedPreferences preferences;


    /**
     * Request codes that tell camera results from gallery results in onActivityResult.
     */
    private static final int TAKE_PICTURE = 1;
    private static final int REQUESTCODE_ALBUM = 2;
    //    图片上传
    private PicAddAdapter adapter;
    /**
     * Holds saved file names such as "bx" + timeStr + ".jpg", not full paths. The adapter is given
     * this same list, so adding to it and calling notifyDataSetChanged updates the grid.
     */
    List<String> list = new ArrayList<>();
    private Uri mUri;
    /**
     * Set in the dialog as yyyyMMddHHmmss, 14 digits. Two pictures chosen within the same second
     * get the same name, so list would hold that name twice.
     */
    String timeStr;
    String bxid, bxfl;
    /**
     * Starts at "5", so a rating submitted without tapping any radio button is sent as 5.
     */
    String fenshu = "5";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bx_detail);
        // Binding must follow setContentView so the views exist, and must precede initData, which
        // writes to the bound views.
        ButterKnife.bind(this);
        initData();


    }

    private void initData() {
        context = this;
        preferences = context.getSharedPreferences("info",
                Context.MODE_PRIVATE);
        headerTitle.setText("报修详情");
        headerRight.setVisibility(View.INVISIBLE);

        // The adapter is built on the still-empty list, which later picture results fill.
        adapter = new PicAddAdapter(list, context);
        gridview.setAdapter(adapter);

//        接收
        Intent intent = getIntent();
        // Sent back as the "id" parameter on submit. It is null if the caller put no "id" extra.
        bxid = intent.getStringExtra("id");
        etNr.setText(intent.getStringExtra("content"));
        etBxdz.setText(intent.getStringExtra("addr"));
        etBxrxm.setText(intent.getStringExtra("name"));
        etBxrdh.setText(intent.getStringExtra("tel"));

        etPjf.setText(intent.getStringExtra("fenshu"));
        // When an earlier comment came in, lin_pj is set INVISIBLE, which keeps its space in the
        // layout, and the comment is shown in etPj.
        if (intent.getStringExtra("pingjiacont") != null) {
            linPj.setVisibility(View.INVISIBLE);
            etPj.setText(intent.getStringExtra("pingjiacont"));
        }


    }

    private void takePhoto() {
        // The click handler matches these labels by text against items[i], so any change to a
        // label must change its comparison too.
        final String[] items = {"拍照", "从相册选择"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The timestamp is taken before the branch, so both the camera and the gallery
                // result name their file from it.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = new Date(System.currentTimeMillis());
                timeStr = sDateFormat.format(date);
                if ("拍照".equals(items[i])) {
                    try {
                        // The folder is created first because the camera app writes pic.jpg
                        // straight into it.
                        File path = new File(MyApplication.DATA_PATH);
//                        创建图片保存地址
                        if (!path.exists()) {
                            path.mkdirs();
                        }
                        // Every shot goes to the same pic.jpg and replaces the last one; only the
                        // copy saved under the timestamped name is kept.
                        File tempFile = new File(MyApplication.DATA_PATH, "pic.jpg");
//                        启动拍照
                        Intent intent;
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uri = FileProvider.getUriForFile(ZxbxDetailActivity.this.getApplicationContext(),
                                    "com.evrinix.zsrz.fileProvider", tempFile);

                        } else {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            uri = Uri.fromFile(tempFile);
                        }
                        // "output" is the value of MediaStore.EXTRA_OUTPUT, so the camera writes
                        // the full image to uri instead of returning a thumbnail.
                        intent.putExtra("output", uri);
                        startActivityForResult(intent, TAKE_PICTURE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("从相册选择".equals(items[i])) {
                    // The gallery returns the picked image as a content Uri in data.getData().
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUESTCODE_ALBUM);
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // For camera results the grid is refreshed even when the shot was cancelled.
        if (requestCode == TAKE_PICTURE) {
            adapter.notifyDataSetChanged();
        }
        switch (requestCode) {
            case TAKE_PICTURE:
                // A cancelled shot leaves bitmap and list unchanged.
                if (resultCode == RESULT_OK) {
                    System.gc();
                    if (bitmap != null) {
                        bitmap.recycle();// 自由选择是否进行回收
                    }
                    // Scales the fixed pic.jpg, then stores it under the name stamped when the
                    // dialog item was chosen.
                    bitmap = Utils.getSmallBitmap(MyApplication.DATA_PATH + "/pic.jpg");
                    Utils.SaveBMP(MyApplication.DATA_PATH + "/", "bx" + timeStr + ".jpg", bitmap);
                    list.add("bx" + timeStr + ".jpg");
                    adapter.notifyDataSetChanged();

                }
                break;
            case REQUESTCODE_ALBUM:
                // Any failure here, including a null data Intent after a cancelled pick, is only
                // printed, and nothing is added to list.
                try {
                    Uri selectedImageUri = data.getData();
                    // The DATA column gives a file path, which getSmallBitmap needs in place of
                    // the content Uri.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};// 获取照片路径
                    Cursor cursor = getContentResolver().query(selectedImageUri,
                            filePathColumn, null, null, null);
                    String imagePath;
                    try {
                        // The moveToFirst result is ignored. On an empty cursor getString throws,
                        // the outer catch handles it, and finally still closes the cursor.
                        cursor.moveToFirst();
                        imagePath = cursor.getString(cursor
                                .getColumnIndex(filePathColumn[0]));
                    } finally {
                        cursor.close();
                    }
                    if (bitmap != null) {
                        bitmap.recycle();// 自由选择是否进行回收
                    }
                    bitmap = Utils.getSmallBitmap(imagePath);// 生成bitmap
                    Utils.SaveBMP(MyApplication.DATA_PATH, "bx" + timeStr + ".jpg", bitmap);
                    list.add("bx" + timeStr + ".jpg");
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
     * One handler serves back, the five score buttons and submit, and tells them apart by view id.
     */
    @OnClick({R.id.header_back, R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5, R.id.bt_qd
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;

            case R.id.bt_qd:
                // Posts token, uid, report id, the current fenshu and the comment text. Nothing is
                // checked first, so an empty comment is sent as "".
                OkHttpUtils.post()//
                        .url("http://hqfw.example/rzapp.hqfw.php?act=baoxiu_pingjia")//
                        .addParams("token", MyApplication.getToken())
                        .addParams("uid", preferences.getString("id", ""))
                        .addParams("id", bxid)
                        .addParams("fenshu", fenshu)
                        .addParams("pingjiacont", etPjnr.getText().toString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(context,
                                        "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String json, int id) {
                                try {
                                    KLog.json("返回------>", json);
                                    JSONObject jsonObject = new JSONObject(json);
                                    // An "error" value of "0" means success and closes the screen;
                                    // any other value shows the server's message. A missing key
                                    // throws JSONException and shows the data error toast.
                                    if ("0".equals(jsonObject.getString("error"))) {
                                        Toast.makeText(context,
                                                "成功！", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(context,
                                                "失败！" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context,
                                            "数据错误！", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                break;

            // Each button stores its own score from 1 to 5 and the last tap wins. The value only
            // leaves the screen when bt_qd is pressed.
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
        }
    }
}
