/*
 * Lets the user fill in and submit a dormitory repair request, with optional photos. initData
 * fills the reporter's name and phone from the "info" SharedPreferences. The photo button opens a
 * camera-or-album chooser, and onActivityResult shrinks each returned image, saves it under
 * MyApplication.DATA_PATH as a bx<timestamp>.jpg file and appends that file name to list, which
 * also backs the photo grid. On confirm, checkInput gates a multipart POST of the form fields plus
 * every file named in list, and the activity finishes only when the server answers with error "0".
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
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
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
import com.evrinix.zsrzstu.utils.Utils;
import com.evrinix.zsrzstu.view.NoScrollGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 宿舍维修
 */
public class GybxActivity extends BaseActivity {
    @BindView(R.id.et_dormitory)
    EditText etDormitory;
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
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.et_szyq)
    EditText etSzyq;
    private Context context;

    /**
     * Holds bare file names relative to MyApplication.DATA_PATH, not full paths. The grid adapter
     * reads it, onActivityResult appends to it, and the submit loop turns each entry into one
     * upload part, so list order decides the photos[i] index.
     */
    List<String> list = new ArrayList<>();
    private PicAddAdapter adapter;
    /**
     * Only the most recent decoded image is kept. It is recycled before the next decode, so this
     * screen holds at most one scaled bitmap at a time.
     */
    private Bitmap bitmap;
    /**
     * Request codes that onActivityResult uses to tell a camera result from an album result.
     */
    private static final int TAKE_PICTURE = 1;
    private static final int REQUESTCODE_ALBUM = 2;// 相册请求码
    SharedPreferences preferences;
    private Uri mUri;
    String bxfl;
    /**
     * Set when the user picks a chooser option, before the external activity starts, so the name
     * saved in onActivityResult carries the pick time. The pattern "yyyyMMddHHmmss" gives 14
     * digits, so names look like "bx" plus 14 digits plus ".jpg".
     */
    String timeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gybx_add);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        context = this;
        // The same preferences also supply the uid sent with the repair request.
        preferences = context.getSharedPreferences("info", MODE_PRIVATE);
        headerTitle.setText("公寓报修");
        headerRight.setText("报修列表");
        adapter = new PicAddAdapter(list, context);
        gridview.setAdapter(adapter);
        // Not focusable, so the prefilled name cannot be edited by typing. The phone field stays
        // editable, which is why checkInput checks the phone but not the name.
        etBxrxm.setFocusable(false);
        etBxrxm.setText(preferences.getString("name", ""));
        etBxrdh.setText(preferences.getString("mobile", ""));
    }

    /**
     * Shows a two-option dialog: take a photo or pick one from the album. Each option starts an
     * external activity whose result comes back through onActivityResult under its own request
     * code.
     */
    private void takePhoto() {
        final String[] items = {"拍照", "从相册选择"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                Date date = new Date(System.currentTimeMillis());
                timeStr = format.format(date);
                if ("拍照".equals(items[which])) {
                    try {
                        // The directory must exist before the camera app is asked to write into
                        // it.
                        File file = new File(MyApplication.DATA_PATH);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The camera always writes to the same pic.jpg. Each successful result is
                        // copied at once to a uniquely named bx file, so the next capture can
                        // overwrite pic.jpg without losing earlier photos.
                        File picFile = new File(MyApplication.DATA_PATH, "pic.jpg");
                        Intent intent;
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uri = FileProvider.getUriForFile(getApplicationContext(), "com.evrinix.zsrzstu.fileProvider", picFile);
                        } else {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            uri = Uri.fromFile(picFile);
                        }
                        // With EXTRA_OUTPUT set, the camera writes the full image to that file.
                        // That is why the TAKE_PICTURE branch reads pic.jpg and ignores the
                        // returned Intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, TAKE_PICTURE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if ("从相册选择".equals(items[which])) {
                    // ACTION_PICK on the external images collection returns the chosen image's
                    // content URI through data.getData().
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUESTCODE_ALBUM);
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes the grid for every camera result, including a cancelled one.
        if (requestCode == TAKE_PICTURE) {
            adapter.notifyDataSetChanged();
        }
        switch (requestCode) {
            case TAKE_PICTURE:
                // A cancelled capture leaves list unchanged. Only RESULT_OK decodes pic.jpg and
                // adds a new entry.
                if (resultCode == RESULT_OK) {
                    System.gc();
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    bitmap = Utils.getSmallBitmap(MyApplication.DATA_PATH + "/pic.jpg");
                    Utils.SaveBMP(MyApplication.DATA_PATH + "/", "bx" + timeStr + ".jpg", bitmap);
                    list.add("bx" + timeStr + ".jpg");
                    adapter.notifyDataSetChanged();

                }

                break;
            // resultCode is not checked here. If data, the URI or the cursor is null, or the path
            // cannot be read, the exception is caught below and list stays unchanged.
            case REQUESTCODE_ALBUM:
                try {
                    String fileName;
                    Uri selectedImage = data.getData();
                    // The MediaStore DATA column gives the image's file path, which is then
                    // decoded by Utils.getSmallBitmap.
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                    String imagePath;
                    try {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        imagePath = c.getString(columnIndex);
                    } finally {
                        // The cursor is closed even when reading the column throws.
                        c.close();
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    bitmap = Utils.getSmallBitmap(imagePath);
                    fileName = "bx" + timeStr + ".jpg";
                    Utils.SaveBMP(MyApplication.DATA_PATH, fileName, bitmap);
                    list.add(fileName);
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
     * Checks fields in a fixed order: dormitory, content, park, address, phone. It shows a toast
     * for the first empty one only and returns false. Only zero-length text counts as empty, so a
     * field holding only spaces passes.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etDormitory.getText())) {
            Toast.makeText(context, "请输入宿舍地址！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etNr.getText().toString().equals("")) {
            Toast.makeText(context, "请输入报修内容！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etSzyq.getText().toString().equals("")) {
            Toast.makeText(context, "请选择所在园区！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etBxdz.getText().toString().equals("")) {
            Toast.makeText(context, "请输入报修地址", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etBxrdh.getText().toString().equals("")) {
            Toast.makeText(context, "请输入报修人电话！", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @OnClick({R.id.header_back, R.id.header_right, R.id.et_sczp, R.id.bt_qd, R.id.et_szyq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                startActivity(new Intent(context, GybxListActivity.class));
                break;
            case R.id.et_sczp:
                takePhoto();
                break;
            case R.id.et_szyq:
                // The park field is filled by choosing from this fixed list of five names. It is a
                // click target here rather than being typed into.
                final String[] items = {"毓秀园", "文泽园", "毓华园", "公租房", "校内公寓"};
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("请选择所在园区");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etSzyq.setText(items[which]);
                    }
                });
                builder.show();
                break;
            case R.id.bt_qd:
                // Nothing is sent unless checkInput passes.
                if (!checkInput()) {
                    return;
                }
                // uid comes from the "info" preferences, and the token from
                // MyApplication.getToken(). The field values are read at the moment of the click.
                PostFormBuilder postFormBuilder = OkHttpUtils.post()
                        .url("http://repair.example/rzapp.xs.php?act=baoxiu_add")
                        .addParams("token", MyApplication.getToken())
                        .addParams("uid", preferences.getString("id", ""))
                        .addParams("name", etBxrxm.getText().toString())
                        .addParams("title", etDormitory.getText().toString())
                        .addParams("phone", etBxrdh.getText().toString())
                        .addParams("content", etNr.getText().toString())
                        .addParams("area", etSzyq.getText().toString())
                        .addParams("address", etBxdz.getText().toString());
                // Each stored name becomes one file part with that name as its upload file name.
                // For example, two photos give the parts photos[0] and photos[1], read from
                // DATA_PATH/name.
                for (int i = 0; i < list.size(); i++) {
                    postFormBuilder.addFile("photos[" + i + "]", list.get(i), new File(MyApplication.DATA_PATH + "/" + list.get(i)));
                }
                postFormBuilder.build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Any transport failure shows a generic network toast. The form
                                // stays open, so the user can retry.
                                Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    KLog.json("返回------>", response);
                                    JSONObject jsonObject = new JSONObject(response);
                                    // getString throws if "error" is missing or the body is not
                                    // JSON, which lands in the catch and shows the data-error
                                    // toast. Only the string "0" counts as success.
                                    String error = jsonObject.getString("error");
                                    if ("0".equals(error)) {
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
