/*
 * Lists news items from XyywBean.DataBean, title and time, in rows inflated from item_xyyw. No
 * holder is kept, so each bind looks both TextViews up again with findViewById. addtime is shown
 * exactly as received.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.bean.XyywBean;

import java.util.List;

/**
 * 新闻列表：标题和时间
 */
public class XyywAdapter extends BaseAdapter {

    /**
     * Must not be null: getCount calls size directly.
     */
    private List<XyywBean.DataBean> list;
    private Context context;

    public XyywAdapter(List<XyywBean.DataBean> list, Context context) {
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
        // Only a fresh view is inflated; a recycled one is refilled in place.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xyyw, parent, false);
        }
        XyywBean.DataBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getAddtime());
        return convertView;
    }
}
