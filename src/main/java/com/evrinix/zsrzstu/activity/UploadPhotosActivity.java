/*
 * Shows a student's stored profile, lets them take a face photo with the camera, compresses it and
 * posts it to a server keyed by student number, or by exam number when the student number is
 * empty. On creation, initView copies profile strings from the "info" preferences into the fields
 * and wires the buttons, then initData posts the profile as JSON to an existence check. When that
 * check returns code 0, the stored photo is shown in imageIcon. The response is kept in
 * uploadBean, which decides whether the take-photo button asks for confirmation first.
 * uploadPhotos writes the camera output to a fixed path held in fileurl, and onActivityResult
 * compresses it with Luban, stores the result in fileurl1 and calls submitData, which the confirm
 * button can call again once fileurl1 is set.
 */
package com.evrinix.zsrzstu.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.bean.uploadBean;
import com.evrinix.zsrzstu.bean.uploadObj;
import com.evrinix.zsrzstu.utils.GsonUtils;
import com.evrinix.zsrzstu.utils.ToolUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 人脸采集上传
 */

public class UploadPhotosActivity extends BaseActivity {
    /**
     * Set to this activity in initView and used by the dialogs, toasts and network callbacks.
     */
    private Context context;
    @BindView(R.id.header_back)
    TextView headerBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.view_temp)
    View viewTemp;
    @BindView(R.id.bt_qd)
    Button btQd;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_classname)
    EditText etClassname;
    @BindView(R.id.et_schoolname)
    EditText etSchoolname;
    @BindView(R.id.et_zhuanname)
    EditText etZhuanname;
    @BindView(R.id.et_grade)
    EditText etGrade;
    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.image_image)
    ImageView imageImage;
    @BindView(R.id.bt_pz)
    Button btPz;
    @BindView(R.id.image_icon)
    ImageView imageIcon;
    @BindView(R.id.text_number)
    TextView textNumber;
    private Button chooseFromAlbumBtn;
    private ImageView showImg;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    private static final int TAKE_PHOTO = 1;
    /**
     * Camera output target: a file URI below API 24, a FileProvider content URI from 24 up.
     */
    private Uri imageUri;
    private SharedPreferences preferences;
    /**
     * Profile strings loaded in initView; each is "" when its preference key is missing.
     */
    private String xm;
    private String xh;
    private String ksh;
    private String bjmc;
    private String xymc;
    private String zymc;
    private String nj;
    private String xb;
    /**
     * Read from the preference key "cid", not "sfzh".
     */
    private String sfzh;
    /**
     * Path of the raw camera file, set by uploadPhotos.
     */
    private String fileurl = "";
    /**
     * Path of the compressed photo; "" means there is no usable photo yet, and the confirm button
     * checks for that.
     */
    private String fileurl1 = "";
    /**
     * Result of the existence check; it stays null until initData's request returns, so a photo
     * taken before then skips the re-upload prompt.
     */
    private uploadBean uploadBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photos);
        // Binding must happen before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because it sends the profile fields that initView loads.
        initData();

    }

    private void initView() {
        headerTitle.setText("人脸采集上传");
        context = this;
        preferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        xm = preferences.getString("xm", "");
        xh = preferences.getString("xh", "");
        ksh = preferences.getString("ksh", "");
        bjmc = preferences.getString("bjmc", "");
        xymc = preferences.getString("xymc", "");
        zymc = preferences.getString("zymc", "");
        nj = preferences.getString("nj", "");
        xb = preferences.getString("xb", "");
        sfzh = preferences.getString("cid", "");

        etName.setText(xm);
        // With no student number, the label switches to exam number and ksh is shown; submitData
        // makes the same choice for its URL.
        if (xh.equals("")) {
            textNumber.setText("考生号:");
            etNumber.setText(ksh);
        } else {
            etNumber.setText(xh);
        }
        etClassname.setText(bjmc);
        etSchoolname.setText(xymc);
        etZhuanname.setText(zymc);
        etGrade.setText(nj);
        etSex.setText(xb);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btPz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.e("------------->", fileurl);
                try {

                    // isData true means the server already holds a photo, so the user confirms
                    // before replacing it; cancel does nothing.
                    if (uploadBean != null && uploadBean.isData()) {
                        new AlertDialog.Builder(context)
                                .setTitle("人脸采集")
                                .setMessage("照片已存在，是否重新上传？")
                                .setIcon(R.mipmap.ic_launcher)
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                uploadPhotos();
                                                dialog.dismiss();
                                            }

                                        })
                                .setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                            }
                                        }).create().show();
                    } else {
                        uploadPhotos();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        btQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-sends the last compressed photo; fileurl1 is non-empty only after a
                // successful compression.
                if (!fileurl1.equals("")) {
                    submitData();
                } else {
                    Toast.makeText(context, "请先拍照！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * True only when the external storage state is exactly MEDIA_MOUNTED.
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    private void uploadPhotos() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When storage is not mounted, the intent gets no output target and fileurl keeps its
        // previous value.
        if (hasSdcard()) {
            fileurl = Environment.
                    getExternalStorageDirectory() + "/Pictures/";
            File basePath = new File(fileurl);
            if (!basePath.exists()) {
                basePath.mkdirs();
            }
            // Each capture uses the same file name, and the old file is deleted first.
            fileurl = fileurl + "123.jpg";
            File outputImage = new File(fileurl);

            KLog.e("------->", outputImage);
            if (outputImage.exists()) {
                outputImage.delete();
            }
            if (currentapiVersion < 24) {
                imageUri = Uri.fromFile(new File(fileurl));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageUri = FileProvider.getUriForFile(this, "com.evrinix.zsrzstu.fileProvider", new File(fileurl));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            }
        }
        // The result returns to onActivityResult under TAKE_PHOTO.
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case TAKE_PHOTO:
                // A cancelled capture clears fileurl1, so the confirm button refuses to submit.
                if (resultCode == RESULT_OK) {
                    String bathPath = Environment.getExternalStorageDirectory() + "/Pictures/";
                    // Compression runs asynchronously, and only onSuccess leads on to the upload.
                    Luban.with(this)
                            .load(new File(fileurl)) // 传人要压缩的图片
                            .ignoreBy(100)// 忽略不压缩图片的大小 单位kb
                            .setTargetDir(bathPath)// 缓存压缩图片路径
                            .setCompressListener(new OnCompressListener() { //设置回调

                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    KLog.e("------->", file.getAbsolutePath());
                                    // Storing the path and calling submitData here starts the
                                    // upload without a press of the confirm button.
                                    fileurl1 = file.getAbsolutePath();
                                    submitData();
                                    Toast.makeText(context, "拍照成功，准备上传！", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed compression leaves no photo to submit.
                                    fileurl1 = "";
                                }
                            }).launch(); //启动压缩
                } else {
                    fileurl1 = "";
                }
                break;
            default:
                // Any other request code clears the raw camera path.
                fileurl = "";
                break;
        }
    }


    /**
     * Returns a power-of-two sample size starting at 1. Height only decides whether the loop is
     * entered, and the loop then doubles while half the width divided by the size exceeds
     * reqWidth. Example: width 4000, reqWidth 1000 gives halfWidth 2000; 2000/1 > 1000 gives 2,
     * and 2000/2 = 1000 stops, so the result is 2. For width 800 and reqWidth 1000, the result
     * stays 1 even if the height is large.
     */
    private int caculateSampleSize(BitmapFactory.Options options, int reqWidth,
                                   int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Writes the bitmap as JPEG at quality 80 to the same fixed 123.jpg path the camera uses,
     * replacing its content. Returns the absolute path, or null on IOException.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file;
        try {
            String path = Environment.
                    getExternalStorageDirectory() + "/Pictures/";// 设置保存路径
            File basePath = new File(path);//创建路径
            if (!basePath.exists()) {
                basePath.mkdirs();
            }
            String filePath = path + "123.jpg";
            file = new File(filePath);

            // 保存图片
            Log.d("PHOTO", "图片地址====" + file);
            // The file is created only if missing; an existing file is truncated when the stream
            // opens.
            if (!file.exists()) {
                // 文件不存在则创建文件，先创建目录
                File dir = new File(file.getParentFile().getPath());
                dir.mkdirs();
                file.createNewFile();
            }

            // 保存图片
            FileOutputStream outStream = new FileOutputStream(file);

            // 80表示质量为80，返回一个boolean值
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream);

            // 刷新缓冲
            outStream.flush();

            // 关闭
            outStream.close();


        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // 获取图片绝对路径
        return file.getAbsolutePath();
    }

    private void submitData() {
        // The button stays disabled and the posting dialog stays up until one of the callbacks
        // below restores them.
        btQd.setEnabled(false);
        ToolUtils.showPostingDialog(context);
        HttpUtils client = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("sfzh", sfzh);
        params.addBodyParameter("source", "1");
        File file = new File(fileurl1.replace("file://",""));
        KLog.e("------->",file);
        params.addBodyParameter("multipartFile", file);
        String url = "";
        // Same choice as in initView: the student number if present, otherwise the exam number.
        if (xh.equals("")) {
            url = "http://face.school.example/banpai-face-info/upload-picture/" + ksh;
        } else {
            url = "http://face.school.example/banpai-face-info/upload-picture/" + xh;
        }
        // Sends asynchronously; every callback path re-enables the button, but on success the
        // posting dialog is dismissed only when the user presses OK, which also closes the
        // activity.
        client.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    KLog.d("add_licenses", responseInfo.result);
                    uploadObj uploadObj = GsonUtils.fromJson(responseInfo.result, uploadObj.class);
                    // Code 0 means the upload was accepted; any other code shows the server's msg
                    // text.
                    if (uploadObj.getCode() == 0) {
                        Toast.makeText(context, "上传成功！", Toast.LENGTH_SHORT).show();
                        new AlertDialog.Builder(context)
                                .setTitle("采集上传")
                                .setMessage("上传成功")
                                .setIcon(R.mipmap.ic_launcher)
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                ToolUtils.dismissPostingDialog();
                                                finish();
                                            }

                                        }).create().show();
                        btQd.setEnabled(true);
                    } else {
                        Toast.makeText(context, uploadObj.getMsg(), Toast.LENGTH_SHORT).show();
                        ToolUtils.dismissPostingDialog();
                        btQd.setEnabled(true);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToolUtils.dismissPostingDialog();
                    btQd.setEnabled(true);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                KLog.d("add_licenses", error.getMessage());
                error.printStackTrace();
                Toast.makeText(context, "网络错误！请连接网络后重试！", Toast.LENGTH_SHORT).show();
                ToolUtils.dismissPostingDialog();
                btQd.setEnabled(true);
            }
        });
    }

    private void initData() {
        JSONObject map = new JSONObject();
        try {
            map.put("xm", xm);
            map.put("xh", xh);
            map.put("ksh", ksh);
            map.put("bjmc", bjmc);
            map.put("xymc", xymc);
            map.put("zymc", zymc);
            map.put("sfzh", sfzh);
            map.put("nj", nj);
            map.put("xb", xb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the profile as a JSON body; the answer arrives asynchronously in the callback
        // below.
        OkHttpUtils.postString()
                .url("http://face.school.example/banpai-face-info/is-exist")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(map.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        KLog.e("----------->", e.getMessage());
                        Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        KLog.e("----------->", response);
                        Gson gson = new Gson();
                        // Kept in the field so the take-photo button can read isData.
                        uploadBean = gson.fromJson(response, uploadBean.class);
                        // With code 0, msg holds the stored file name appended to the image path.
                        // Clearing the memory cache and disabling the disk cache forces a fresh
                        // download, so a replaced photo under the same name is not served from
                        // cache.
                        if (uploadBean.getCode() == 0) {
                            clearImageMemoryCache(context);
                            Glide.with(context).load("http://face.school.example/uploadFiles/" + uploadBean.getMsg())
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageIcon);
                        }
                    }
                });
    }

    /**
     * 清除glide缓存 图片
     *
     * @param context
     */
    public void clearImageMemoryCache(Context context) {
        try {
            // Off the main thread, the clear is skipped rather than deferred.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
