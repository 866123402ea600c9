/*
 * Shows leave requests, one row per QjListBean.DataBean.ListBean, with formatted add time, a
 * content line, the time span and an approval label. tag, fixed at construction, picks which field
 * fills the content line. Views are recycled through a ViewHolder in the view's tag, and showState
 * sets both the label's text and its colour.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.qingjia.QjListBean;
import com.evrinix.zsrzstu.utils.Utils;

import java.util.List;

/**
 * 请假列表的行 (item_qjlist). tag: 0 个人请假 shows the place, 1 集体请假 and 2 阶段性请假 show the reason.
 * Its ViewHolder also serves LeaveAdapter.
 */
public class QjAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports no rows, while getItem and getView index it directly.
     */
    private List<QjListBean.DataBean.ListBean> dataBeans;
    private Context context;
    /**
     * Only 0 selects the place; every other value, not only 1 and 2, shows the reason.
     */
    private int tag;

    public QjAdapter(List<QjListBean.DataBean.ListBean> dataBeans, Context context, int tag) {
        this.dataBeans = dataBeans;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public int getCount() {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qjlist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QjListBean.DataBean.ListBean bean = dataBeans.get(position);
        holder.textAddtime.setText(Utils.formatTimeStamp(bean.getAddtime()));
        // These three visibilities are set on every bind, not once at inflation, so a recycled
        // view never keeps another screen's layout state.
        holder.tvAdduser.setVisibility(View.GONE);
        holder.tvProgress.setVisibility(View.GONE);
        holder.lin.setVisibility(View.VISIBLE);
        if (tag == 0) {
            holder.textContent.setText(bean.getPlace());
        } else {
            holder.textContent.setText(bean.getReason());
        }
        // start_time 8:00 and end_time 17:00 give 时间: 8:00至17:00.
        holder.textSj.setText("时间: " + bean.getStart_time() + "至" + bean.getEnd_time());
        // The label goes into textAdduser; tvAdduser is the view hidden above.
        showState(holder.textAdduser, bean.getPstate());
        return convertView;
    }

    /**
     * pstate "0" 审批中, "1" 已审批, else 拒绝 (as ZdAdapter shows it); LeaveAdapter uses it too.
     */
    static void showState(TextView textAdduser, String pstate) {
        if ("0".equals(pstate)) {
            textAdduser.setText("审批中");
            textAdduser.setTextColor(Color.RED);
        } else if ("1".equals(pstate)) {
            textAdduser.setText("已审批");
            textAdduser.setTextColor(Color.BLUE);
        } else {
            textAdduser.setText("拒绝");
            textAdduser.setTextColor(Color.RED);
        }
    }

    static class ViewHolder {
        @BindView(R.id.text_addtime)
        TextView textAddtime;
        @BindView(R.id.text_adduser)
        TextView textAdduser;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.text_sj)
        TextView textSj;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.lin)
        LinearLayout lin;
        @BindView(R.id.tv_adduser)
        TextView tvAdduser;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
