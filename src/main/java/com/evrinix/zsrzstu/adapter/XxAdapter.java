/*
 * Lists letters by extending ItemCourseAdapter and overriding show to fill its holder from each
 * LeaveListBean.DataBean: mail_title as the title and addtime through Utils.formatTimeStamp as the
 * time.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;
import android.view.View;

import com.evrinix.zsrzstu.bean.LeaveListBean;
import com.evrinix.zsrzstu.utils.Utils;

import java.util.List;

/**
 * 公开信件：来信主题和时间（内容要凭口令查看）
 */
public class XxAdapter extends ItemCourseAdapter<LeaveListBean.DataBean> {

    public XxAdapter(List<LeaveListBean.DataBean> dataBeans, Context context) {
        super(dataBeans, context);
    }

    @Override
    void show(ViewHolder holder, LeaveListBean.DataBean bean) {
        holder.tvTitle.setText(bean.getMail_title());
        // Hidden on every call, so a recycled view never shows a content line.
        holder.tvContent.setVisibility(View.GONE);
        holder.tvTime.setText(Utils.formatTimeStamp(bean.getAddtime()));
    }
}
