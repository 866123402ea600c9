/*
 * Shows repair requests, one row per ZxbxListBean.DataBean: content, address with time, a handling
 * state and the rating. Views are recycled through a ViewHolder in the view's tag. Count and row
 * filling catch and print any exception, so a null list gives zero rows and a failing row is still
 * returned.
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
import com.evrinix.zsrzstu.bean.ZxbxListBean;

import java.util.List;

/**
 * 在线报修列表：报修内容、地址、时间、处理状态和评价
 */
public class ZxbxAdapter extends BaseAdapter {
    private List<ZxbxListBean.DataBean> dataBeans;
    private Context context;

    public ZxbxAdapter(List<ZxbxListBean.DataBean> dataBeans, Context context) {
        this.dataBeans = dataBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        try {
            // A null list makes size() throw, and the catch turns that into zero rows.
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
            view = LayoutInflater.from(context).inflate(R.layout.item_zxbx, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            ZxbxListBean.DataBean bean = dataBeans.get(i);
            holder.tvContent.setText(bean.getContent());
            // addr Room 3 and addtime 10:30 give 报修地址:Room 3  时间:10:30, with two spaces before 时间.
            holder.tvAddr.setText("报修地址:" + bean.getAddr() + "  时间:" + bean.getAddtime());
            // check "1" is handled, "2" is rejected with its reason appended, and anything else,
            // including null, is pending; check "2" with reason busy shows 未通过:busy.
            if ("1".equals(bean.getCheck())) {
                holder.tvCheck.setText("已处理");
            } else if ("2".equals(bean.getCheck())) {
                holder.tvCheck.setText("未通过:" + bean.getReason());
            } else {
                holder.tvCheck.setText("待处理");
            }
            // Only a null pingjiacont counts as unrated; fenshu 5 with pingjiacont 很好 shows 评分:5
            // 很好.
            if (bean.getPingjiacont() == null) {
                holder.tvPj.setText("未评价");
            } else {
                holder.tvPj.setText("评分:" + bean.getFenshu() + " " + bean.getPingjiacont());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_addr)
        TextView tvAddr;
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.tv_pj)
        TextView tvPj;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
