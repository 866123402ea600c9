/*
 * Feeds a ListView with LeaveListBean.DataBean rows, inflating item_qjlist and reusing rows
 * through a ViewHolder kept in each view's tag. Each row shows the formatted add time and a
 * content value chosen by the constructor's tag, and hides the add-user and time views.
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
import com.evrinix.zsrzstu.bean.LeaveListBean;
import com.evrinix.zsrzstu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class JcInfoAdapter extends BaseAdapter {
    /**
     * The initializer is replaced by the constructor argument, which may be null.
     */
    private List<LeaveListBean.DataBean> dataBeans = new ArrayList<>();
    private Context context;
    private String tag;

    /**
     * A tag of "1" shows getJldj_id in each row; any other value shows getCfdj_id.
     */
    public JcInfoAdapter(List<LeaveListBean.DataBean> dataBeans, Context context,String tag) {
        this.dataBeans = dataBeans;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        // If dataBeans is null, the NullPointerException is caught, and the list reports 0 rows.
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
        // The row position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; recycled rows return their
        // holder from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_qjlist, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Any failure while filling the row is printed, and the row is returned partly filled.
        try {
            holder.textAddtime.setText(Utils.formatTimeStamp(dataBeans.get(position).getAddtime()));
            // These three views are hidden on every bind, so recycled rows never show them.
            // textQjsc is left untouched.
            holder.textAdduser.setVisibility(View.GONE);
            holder.tvAdduser.setVisibility(View.GONE);
            holder.textSj.setVisibility(View.GONE);
            // A null tag throws here, is caught below, and leaves the content text as it was.
            if(tag.equals("1")){
               holder.textContent.setText(dataBeans.get(position).getJldj_id());
            }else{
                holder.textContent.setText(dataBeans.get(position).getCfdj_id());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * The fields are package-private so the generated binding class can assign and clear them
     * directly.
     */
    static class ViewHolder {
        @BindView(R.id.text_addtime)
        TextView textAddtime;
        @BindView(R.id.tv_adduser)
        TextView tvAdduser;
        @BindView(R.id.text_adduser)
        TextView textAdduser;
        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.text_sj)
        TextView textSj;
        @BindView(R.id.text_qjsc)
        TextView textQjsc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
