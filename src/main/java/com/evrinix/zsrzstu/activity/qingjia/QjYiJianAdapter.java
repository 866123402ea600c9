/*
 * Adapts a list of approval steps to ListView rows, one row per step showing the approver's name,
 * opinion and time. getView inflates a row only when the ListView offers no recycled one. It then
 * binds a ViewHolder and stores it as the view's tag for reuse.
 */
package com.evrinix.zsrzstu.activity.qingjia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.zsrzstu.R;

import java.util.List;

/**
 * 意见列表: one row per approval step of a record (审批人, 意见, 时间).
 */
public class QjYiJianAdapter extends BaseAdapter {
    private List<QjGrBean.DataBean.VerifiedBean> list;
    private Context context;

    public QjYiJianAdapter(List<QjGrBean.DataBean.VerifiedBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView never calls getView or getItem with it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row its layout params without
            // adding it to the parent; the ListView adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qjyijian, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QjGrBean.DataBean.VerifiedBean bean = list.get(position);
        holder.tvName.setText(bean.getRealname());
        holder.tvYijian.setText(bean.getOpinion());
        holder.tvTime.setText(bean.getAddtime());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_yijian)
        TextView tvYijian;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
