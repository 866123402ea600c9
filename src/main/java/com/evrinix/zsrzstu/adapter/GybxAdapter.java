/*
 * Lists dorm repair requests in a ListView using item_gybx rows. Rows are recycled through a
 * ViewHolder kept in the view's tag, and getView fills six texts from the bean at that position.
 * Errors while counting or filling are logged and swallowed, so a bad list or record gives an
 * empty list or a partly filled row instead of a crash.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.bean.GyBxBean;

import java.util.List;

/**
 * 公寓报修列表：宿舍和园区、报修内容、地址、时间、维修状态和评价
 */
public class GybxAdapter extends BaseAdapter {
    private List<GyBxBean.DataBean> dataBeans;
    private Context context;

    public GybxAdapter(List<GyBxBean.DataBean> dataBeans, Context context) {
        this.dataBeans = dataBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list throws inside the try and is reported as 0 rows.
        try {
            return dataBeans.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return dataBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new view is inflated only when the ListView has none to reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gybx, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Exceptions from the bean stop the rest of the row; earlier texts stay set and later ones
        // keep their recycled values.
        try {
            GyBxBean.DataBean bean = dataBeans.get(i);
            holder.tvTitle.setText(bean.getTitle() + "(" + bean.getArea() + ")");
            holder.tvContent.setText(bean.getContent());
            holder.tvAddress.setText("报修地址:" + bean.getAddress());
            holder.tvTime.setText("时间:" + bean.getAddtime());
            // Only the exact string "1" counts as repaired; anything else, null included, shows
            // "待维修".
            holder.tvState.setText("1".equals(bean.getDone()) ? "已维修" : "待维修");
            // A score of "0" means not yet rated; any other value, null included, shows "评分:"
            // followed by score and review, e.g. "评分:5 好".
            if ("0".equals(bean.getScore())) {
                holder.tvPj.setText("未评价");
            } else {
                holder.tvPj.setText("评分:" + bean.getScore() + " " + bean.getReview());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Kept as the row's tag; the six fields are filled by ButterKnife in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_pj)
        TextView tvPj;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
