/*
 * Shows each grade record in the shared three-line course row.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;

import com.evrinix.zsrzstu.bean.ChengJiBean;

import java.util.List;

/**
 * 我的成绩：课程名、成绩、学分和课程性质、学期
 */
public class ChengjiListAdapter extends ItemCourseAdapter<ChengJiBean.DataBean> {

    public ChengjiListAdapter(List<ChengJiBean.DataBean> dataBeans, Context context) {
        super(dataBeans, context);
    }

    @Override
    void show(ViewHolder holder, ChengJiBean.DataBean bean) {
        holder.tvTitle.setText(bean.getKcmc());
        // Builds one line from grade, credit and course type, with two spaces between parts.
        holder.tvContent.setText("成绩:" + bean.getCj() + "  学分:" + bean.getXf() + "  " + bean.getKcxz());
        holder.tvTime.setText("学期:" + bean.getXueqi());
    }
}
