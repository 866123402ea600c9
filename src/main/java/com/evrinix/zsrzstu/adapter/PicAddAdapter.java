/*
 * Shows pictures named in a list as square cells, each a bare ImageView with no layout file and no
 * holder. The list is read on every call, so adding a name and calling notifyDataSetChanged adds a
 * cell. Local files take priority over the remote copy.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evrinix.zsrzstu.MyApplication;

import java.io.File;
import java.util.List;

/**
 * 表单和详情里的图片格子：列表里是图片文件名，本地 DATA_PATH 下有就显示本地的，否则从服务器上传目录取
 */
public class PicAddAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes made by the owner show on the next refresh; must not be null,
     * since getCount calls size directly.
     */
    private final List<String> list;
    private final Context context;

    public PicAddAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // 80 dp turned into pixels: on a screen with density 2.0, size is 160 px.
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            // A fresh view is styled only here; a recycled one keeps its size and crop.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String name = list.get(position);
        File file = new File(MyApplication.DATA_PATH, name);
        // Checked on every bind, so a picture just saved locally under the same name wins over the
        // server copy.
        if (file.exists()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        } else {
            Glide.with(context).load("http://uploads.campus.example/uploads/" + name).into(imageView);
        }
        return imageView;
    }
}
