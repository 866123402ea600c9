/*
 * Runs a repair-request form. It fills the reporter's name and phone from the "info" preferences,
 * loads the category choices from the server on demand, and lets the user attach photos from the
 * camera or gallery. Each photo is shrunk and saved under MyApplication.DATA_PATH as "bx" plus a
 * timestamp plus ".jpg". That file name is added to list, which feeds both the PicAddAdapter grid
 * and the numbered file parts of the multipart POST sent on submit. takePhoto must set timeStr
 * before onActivityResult runs, because the saved file name is built from it.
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
import com.evrinix.zsrzstu.bean.Bxfl;
import com.evrinix.zsrzstu.utils.Utils;
import com.evrinix.zsrzstu.view.NoScrollGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ZxbxActivity extends BaseActivity {
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * camera results from gallery results.
     */
    private static final int TAKE_PICTURE = 1;
    private static final int REQUESTCODE_ALBUM = 2;
    private static final int REQUEST_CODE_CHOOSE = 3;
    private Context context;
    private PicAddAdapter adapter;
    SharedPreferences preferences;

    /**
     * Holds only the most recently scaled image; the previous one is recycled before this field is
     * replaced.
     */
    private Bitmap bitmap;
    /**
     * File names relative to MyApplication.DATA_PATH, not full paths; their order sets the index i
     * of each "fujian[i]" upload part.
     */
    List<String> list = new ArrayList<>();
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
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

    private Uri mUri;
    /**
     * A 14-digit yyyyMMddHHmmss stamp, set each time a dialog choice is made and used later in
     * onActivityResult to name the saved photo.
     */
    String timeStr;
    /**
     * Category id as text; stays empty and is sent empty unless a category has been picked from
     * the dialog.
     */
    String bxfl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bx_add);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Must run after ButterKnife.bind, since it writes to the bound views.
     */
    private void initData() {
        context = this;
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);
        headerTitle.setText("在线报修");
        headerRight.setText("报修列表");
        // 加号事件注册
        adapter = new PicAddAdapter(list, context);
        gridview.setAdapter(adapter);
        // Not focusable, so the name taken from preferences cannot be edited by typing.
        etBxrxm.setFocusable(false);
        etBxrxm.setText(preferences.getString("name", ""));
        etBxrdh.setText(preferences.getString("mobile", ""));
    }


    /**
     * 拍照
     */
    private void takePhoto() {
        // onClick matches the chosen item by comparing these label strings, so renaming a label
        // means changing the equals checks too.
        final String[] items = new String[]{"拍照", "从相册选择"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = new Date(System.currentTimeMillis());
                timeStr = simpleDateFormat.format(date);
                if ("拍照".equals(items[which])) {
                    try {
                        File file = new File(MyApplication.DATA_PATH);
                        if (!file.exists()) {
                            file.mkdirs();// 创建文件夹
                        }
                        // The camera always writes to the same pic.jpg, which is overwritten on
                        // every shot; onActivityResult re-saves it under a unique bx name.
                        File picFile = new File(MyApplication.DATA_PATH, "pic.jpg");
                        Intent takePictureFromCameraIntent ;
                        Uri imageUri ;
                        // 如果大于7.0
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            takePictureFromCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            takePictureFromCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // 然后将其包装成 7.0 以上URI
                             imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.evrinix.zsrzstu.fileProvider",picFile);
                        } else {
                            takePictureFromCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // 否则直接包装URI返回
                             imageUri = Uri.fromFile(picFile);
                        }
                        takePictureFromCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(takePictureFromCameraIntent, TAKE_PICTURE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("从相册选择".equals(items[which])) {
                    // The picker returns a content URI in the result intent, which
                    // onActivityResult resolves to a file path.
                    Intent pickPhotoFromAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhotoFromAlbumIntent, REQUESTCODE_ALBUM);

                }
            }
        });

        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The grid is refreshed for every camera result, even a cancelled one.
        if (requestCode == TAKE_PICTURE) {//回显图片并显示
            adapter.notifyDataSetChanged();
        }
        switch (requestCode) {
            case TAKE_PICTURE:
                // A cancelled shot adds nothing to list.
                if (resultCode == RESULT_OK) {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    // Example: with timeStr 14 digits long, pic.jpg is scaled and stored as "bx" +
                    // timeStr + ".jpg", and that bare name is what gets added to list.
                    bitmap = Utils.getSmallBitmap(MyApplication.DATA_PATH + "/pic.jpg");
                    Utils.SaveBMP(MyApplication.DATA_PATH + "/", "bx" + timeStr + ".jpg", bitmap);
                    list.add("bx" + timeStr + ".jpg");
                    adapter.notifyDataSetChanged();
                }
                break;
            // Any exception here, such as a null intent or a failed query, is caught and printed,
            // and list is left unchanged.
            case REQUESTCODE_ALBUM:
                try {
                    Uri selectedImage = data.getData();
                    // The MediaStore DATA column gives the image's file system path, which
                    // Utils.getSmallBitmap then reads.
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                    String imagePath;
                    try {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        imagePath = c.getString(columnIndex);
                    } finally {
                        c.close();
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    bitmap = Utils.getSmallBitmap(imagePath);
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
     * Only the content and phone fields are required; title, address and category are not checked.
     * Returns false at the first empty field after showing a toast.
     */
    private boolean checkInput() {
        if (etNr.getText().toString().equals("")) {
            Toast.makeText(context, "请输入报修内容！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etBxrdh.getText().toString().equals("")) {
            Toast.makeText(context, "请输入报修人电话！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * One handler serves all five clickable views and switches on the view id.
     */
    @OnClick({R.id.header_back, R.id.header_right, R.id.et_bxfl, R.id.et_sczp, R.id.bt_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                startActivity(new Intent(context, ZxbxListActivity.class));
                break;
            case R.id.et_bxfl:
                // The category list is fetched again every time the field is tapped; nothing is
                // cached.
                OkHttpUtils
                        .post()
                        .url("http://repair.example/rzapp.hqfw.php?act=baoxiu_type")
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
                                    // Builds two parallel arrays so that the index chosen in the
                                    // dialog maps a shown title to its id.
                                    Bxfl bxfl = new Gson().fromJson(response, Bxfl.class);
                                    List<String> tempList_id = new ArrayList<>();
                                    List<String> templist_name = new ArrayList<>();
                                    for (int i = 0; i < bxfl.getData().size(); i++) {
                                        tempList_id.add(bxfl.getData().get(i).getId() + "");
                                        templist_name.add(bxfl.getData().get(i).getTitle());
                                    }
                                    final String[] arrayID = tempList_id.toArray(new String[tempList_id.size()]);
                                    final String[] arrayName = templist_name.toArray(new String[templist_name.size()]);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setTitle("请选择报修分类");
                                    builder.setItems(arrayName, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            etBxfl.setText(arrayName[which]);
                                            // The qualified name is needed because the local
                                            // variable bxfl above hides the activity field.
                                            ZxbxActivity.this.bxfl = arrayID[which];
                                        }
                                    });
                                    builder.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case R.id.et_sczp:
                takePhoto();
                break;
            case R.id.bt_qd:
                // Returning here means no request is sent when required input is missing.
                if (!checkInput()) {
                    return;
                }
                PostFormBuilder postFormBuilder  = OkHttpUtils.post().url("http://repair.example/rzapp.hqfw.php?act=baoxiu_add")
                        .addParams("token", MyApplication.getToken())
                        .addParams("uid", preferences.getString("id", ""))
                        .addParams("name", etBxrxm.getText().toString())
                        .addParams("tel", etBxrdh.getText().toString())
                        .addParams("content", etNr.getText().toString())
                        .addParams("addr", etBxdz.getText().toString())
                        .addParams("bxfl", bxfl);
                // Example: list ["bxA.jpg", "bxB.jpg"] adds parts fujian[0] and fujian[1], each
                // read from DATA_PATH + "/" + name.
                for (int i = 0; i < list.size(); i++) {
                    postFormBuilder.addFile("fujian[" + i + "]", list.get(i), new File(MyApplication.DATA_PATH + "/" + list.get(i)));
                }
                // 结构体构造完成
                postFormBuilder.build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            KLog.json("返回------>", response);
                            JSONObject jsonObject = new JSONObject(response);
                            // An error value of "0" means the request was saved, and the activity
                            // closes; any other value shows the server's message and keeps the
                            // form open.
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
}
