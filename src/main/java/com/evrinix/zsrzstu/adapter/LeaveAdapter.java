/*
 * Shows leave requests using QjAdapter's item_qjlist row and ViewHolder. getView inflates or
 * reuses a row, hides tvAdduser and tvProgress, shows lin, and fills the time, text, date range
 * and state from the bean, with state handled by QjAdapter.showState.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.bean.LeaveBean;
import com.evrinix.zsrzstu.utils.Utils;

import java.util.List;

/**
 * 我的请假列表的行 (item_qjlist, QjAdapter's ViewHolder): reason (else place), time, state.
 */
public class LeaveAdapter extends BaseAdapter {
    /**
     * Used as given; a null list shows as empty.
     */
    private List<LeaveBean.DataBean> dataBeans;
    private Context context;

    public LeaveAdapter(List<LeaveBean.DataBean> dataBeans, Context context) {
        this.dataBeans = dataBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QjAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qjlist, parent, false);
            holder = new QjAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag is a QjAdapter.ViewHolder, so only rows this adapter inflated may be passed
            // back in.
            holder = (QjAdapter.ViewHolder) convertView.getTag();
        }
        LeaveBean.DataBean bean = dataBeans.get(position);
        holder.textAddtime.setText(Utils.formatTimeStamp(bean.getAddtime()));
        // Visibility is set on every bind rather than once at inflation.
        holder.tvAdduser.setVisibility(View.GONE);
        holder.tvProgress.setVisibility(View.GONE);
        holder.lin.setVisibility(View.VISIBLE);
        // A null or empty reason falls back to the place; "事假" is shown as is.
        holder.textContent.setText(bean.getReason() == null || bean.getReason().equals("") ? bean.getPlace() : bean.getReason());
        // For example, start 3.1 and end 3.2 give "时间: 3.1至3.2".
        holder.textSj.setText("时间: " + bean.getStart_time() + "至" + bean.getEnd_time());
        // The state goes into textAdduser through QjAdapter.showState.
        QjAdapter.showState(holder.textAdduser, bean.getPstate());
        return convertView;
    }
}
