/*
 * Lists files on the portal host as rows with an icon chosen from the file name, and opens a file
 * when its row is tapped. getView fills each recycled row from listPath and listName at the same
 * index. Names with .doc, .xls or .pdf go to WebWPSActivity as a URL. Every other file is
 * downloaded with OkHttpUtils into MyApplication.BASE_PATH under the last segment of its name and
 * opened with an ACTION_VIEW intent. One progressDialog field is shown when a download starts and
 * is closed on success, error or a thrown setup error.
 */
package com.evrinix.zsrzstu.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.home.WebWPSActivity;
import com.evrinix.zsrzstu.utils.Utils;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
 * 文件列表
 */

public class File_Ada extends BaseAdapter {
    /**
     * Used to inflate rows, load drawables, build the progress dialog, show toasts and start
     * activities.
     */
    private Context context;
    /**
     * Both lists are read at the same index, so listName needs at least as many entries as
     * listPath; the adapter keeps the caller's list objects, not copies.
     */
    private List<String> listPath, listName;

    public File_Ada(Context context, List<String> listPath, List<String> listName) {
        this.context = context;
        this.listPath = listPath;
        this.listName = listName;
    }


    @Override
    public int getCount() {
        // The row count comes only from listPath; a shorter listName makes listName.get throw
        // inside getView's try, which prints the error and leaves the row unfilled.
        return listPath.size();
    }

    @Override
    public Object getItem(int i) {
        // No item objects are exposed: every position gives null here and 0 as its id.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Holds the four views of one item_file row; ButterKnife.bind fills the annotated fields once
     * per inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.file)
        TextView file;
        @BindView(R.id.file_delete)
        ImageView fileDelete;
        @BindView(R.id.mail_file)
        LinearLayout mailFile;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so the view lookups run only for
        // newly inflated rows.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_file, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        try {
            final String file_path = listPath.get(i);
            final String file_name = listName.get(i);
            // The first substring found anywhere in the name wins: "a.docx" gets the doc icon and
            // "b.jpeg" the image icon. This chain has no ".png" test, so "c.png" falls through to
            // ic_file_other.
            if (file_name.contains(".doc")) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_doc));
            } else if (file_name.contains(".xls")) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_xls));
            } else if (file_name.contains(".zip")) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_zip));
            } else if (file_name.contains(".rar")) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_zip));
            } else if (file_name.contains(".jpg")) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_img));
            } else if (file_name.contains(".jpeg")) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_img));
            } else if (file_name.contains(".txt")) {
                holder.img.setImageDrawable(view.getResources().getDrawable(R.drawable.ic_file_txt));
            } else if (file_name.contains(".pdf")) {
                holder.img.setImageDrawable(view.getResources().getDrawable(R.drawable.ic_file_pdf));
            } else {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_other));
            }
            holder.file.setText(file_name);
            // The delete button stays hidden in this list.
            holder.fileDelete.setVisibility(View.GONE);
            // The listener is replaced on every bind, so a recycled row acts on the file for its
            // current position.
            holder.mailFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (file_name.contains(".doc") || file_name.contains(".xls") || file_name.contains(".pdf")) {
                        context.startActivity(new Intent(context, WebWPSActivity.class).putExtra("tag", file_name).putExtra("url", "http://portal.campus.example" + file_path));
                    } else {
                        showProgressDialog("正在下载，请稍后。。。");
                        try {
                            // Keeps only the last path segment of the name: "docs/photo.jpg" is
                            // saved as "photo.jpg", and a plain "photo.jpg" stays as it is. Files
                            // with the same final name replace each other in BASE_PATH.
                            final String save_name = new File(file_name).getName();
                            OkHttpUtils
                                    .get()
                                    .url("http://portal.campus.example" + file_path)
                                    .build()
                                    .execute(new FileCallBack(MyApplication.BASE_PATH, save_name) {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            cancleProgressDialog();
                                            // Unlike a failure inside onResponse, a failed request
                                            // shows its own message after the dialog closes.
                                            Toast.makeText(context, "下载失败！", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(File response, int id) {
                                            cancleProgressDialog();
                                            try {
                                                // Rebuilds the path that FileCallBack was given from
                                                // save_name, and opens it only if the file exists.
                                                String path = MyApplication.BASE_PATH + "/" + save_name;
                                                File file = new File(path);
                                                if (file.exists()) {
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                        Uri contentUri = FileProvider.getUriForFile(context, "com.evrinix.zsrzstu.fileProvider", file);
                                                        intent.setDataAndType(contentUri, Utils.getType(path));
                                                        context.startActivity(intent);
                                                    } else {
                                                        // Below 7.0 the plain file URI is passed;
                                                        // FLAG_ACTIVITY_NEW_TASK lets the start go through
                                                        // even when context is not an Activity.
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.setDataAndType(Uri.fromFile(file), Utils.getType(path));
                                                        context.startActivity(intent);
                                                    }
                                                }

                                            } catch (Exception e) {
                                                // Any failure while building or starting the intent,
                                                // such as no app able to view the type, is printed
                                                // and shown in a short toast that appends response.
                                                e.printStackTrace();
                                                Toast.makeText(context, "数据错误！" + response, Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                            cancleProgressDialog();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Errors while filling the row are printed, and the view is still returned.
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Shared by the two dialog helpers: showProgressDialog overwrites it on each call, and
     * cancleProgressDialog closes whichever dialog it refers to at that moment.
     */
    private ProgressDialog progressDialog;

    private void showProgressDialog(String message/*显示的文本*/) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // Taps outside do not dismiss the dialog. The key listener returns false, so keys, back
        // included, keep the dialog's default handling.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        progressDialog.show();
    }

    private void cancleProgressDialog() {
        // Does nothing when no dialog is showing, so the error paths and the success callback can
        // all call it; the field is cleared after cancelling.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

}
