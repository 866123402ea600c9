/*
 * Shows QiandaoBean.DataBean rows as three columns: title, formatted add time and state. Views are
 * recycled through a ViewHolder in the view's tag. Count and row filling both catch and print any
 * exception, so a missing list or a bad row shows up as fewer or blank cells, not a crash.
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
import com.evrinix.zsrzstu.bean.QiandaoBean;
import com.evrinix.zsrzstu.utils.Utils;

import java.util.List;

/**
 * 签到记录和我的提问，按 lin_head 的三列：内容、时间、状态
 */
public class QianDaoAdapter extends BaseAdapter {
    private List<QiandaoBean.DataBean> dataBeans;
    private Context context;

    public QianDaoAdapter(List<QiandaoBean.DataBean> dataBeans, Context context) {
        this.dataBeans = dataBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list makes size() throw; the catch turns that into zero rows.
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_qiandao, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The view is returned even if filling fails, so the list keeps one view per counted row.
        try {
            QiandaoBean.DataBean bean = dataBeans.get(i);
            holder.tvTitle.setText(bean.getTitle());
            // addtime is passed through Utils.formatTimeStamp rather than shown raw.
            holder.tvTime.setText(Utils.formatTimeStamp(bean.getAddtime()));
            // The state is shown as received, with no mapping of codes to labels.
            holder.tvState.setText(bean.getState());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_state)
        TextView tvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
