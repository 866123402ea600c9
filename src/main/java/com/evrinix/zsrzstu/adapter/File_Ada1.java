/*
 * Shows a removable list of local file paths, each with an icon chosen from the path text. getView
 * binds each row from listPath. The delete button removes that entry from the list and refreshes
 * the adapter. Tapping the row opens the file with an ACTION_VIEW intent, but only if it exists on
 * disk.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.utils.Utils;

import java.io.File;
import java.util.List;

/**
 * 文件列表
 */

public class File_Ada1 extends BaseAdapter {
    private Context context;
    /**
     * Each entry is a local path that serves as both the row label and the file to open; the
     * adapter keeps and changes the caller's list object, not a copy.
     */
    private List<String> listPath;

    public File_Ada1(Context context, List<String> listPath) {
        this.context = context;
        this.listPath = listPath;
    }


    @Override
    public int getCount() {
        return listPath.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // A recycled row already carries its holder in its tag, so the view lookups run only
            // for newly inflated rows.
            view = LayoutInflater.from(context).inflate(R.layout.item_file, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        try {
            final String file_path = listPath.get(position);
            // The whole path is matched, and the first substring found wins: "/sdcard/a.docx" gets
            // the doc icon and "b.png" falls through to ic_file_other.
            if (file_path.contains(".doc")) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_doc));
            } else if (file_path.contains(".xls")) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_xls));
            } else if (file_path.contains(".zip")) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_zip));
            } else if (file_path.contains(".rar")) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_zip));
            } else if (file_path.contains(".jpg")) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_img));
            } else if (file_path.contains(".jpeg")) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_img));
            } else if (file_path.contains(".txt")) {
                holder.img.setImageDrawable(view.getResources().getDrawable(R.drawable.ic_file_txt));
            } else if (file_path.contains(".pdf")) {
                holder.img.setImageDrawable(view.getResources().getDrawable(R.drawable.ic_file_pdf));
            } else {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_other));
            }
            holder.file.setText(file_path);
            // Shown here, unlike in the other file lists, because entries in this one can be
            // removed.
            holder.fileDelete.setVisibility(View.VISIBLE);
            holder.fileDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position was captured when the row was bound. notifyDataSetChanged then
                    // rebinds every visible row, so each listener gets the index of its row's new
                    // position.
                    listPath.remove(position);
                    notifyDataSetChanged();
                }
            });

            holder.mailFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(file_path);
                    // A path that no longer exists is ignored without any message.
                    if (file.exists()) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri contentUri = FileProvider.getUriForFile(context, "com.evrinix.zsrzstu.fileProvider", file);
                                intent.setDataAndType(contentUri, Utils.getType(file_path));
                                context.startActivity(intent);
                            } else {
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setDataAndType(Uri.fromFile(file), Utils.getType(file_path));
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {
                            // A failure such as no app able to view the type is only printed.
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

}
