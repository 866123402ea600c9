/*
 * Shows either assignments or discussion posts in the shared row; type, fixed at construction,
 * picks what the middle line shows.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;

import com.evrinix.zsrzstu.bean.CourseStuBean;
import com.evrinix.zsrzstu.utils.Utils;

import java.util.List;

/**
 * 课程作业 (type 1：标题、成绩、时间) 和课程讨论 (type 2：标题、发帖人、时间)
 */
public class CourseStuAdapter extends ItemCourseAdapter<CourseStuBean.DataBean> {
    /**
     * 1 selects the score line; any other value selects the poster line.
     */
    private int type;

    public CourseStuAdapter(List<CourseStuBean.DataBean> dataBeans, Context context, int type) {
        super(dataBeans, context);
        this.type = type;
    }

    @Override
    void show(ViewHolder holder, CourseStuBean.DataBean bean) {
        holder.tvTitle.setText(bean.getTitle());
        // Only an exact 1 shows the score; 0 or 3 fall to the poster branch.
        if (type == 1) {
            holder.tvContent.setText("成绩:" + bean.getScore());
        } else {
            holder.tvContent.setText("发帖人:" + bean.getAdduname());
        }
        // The add time is formatted by Utils.formatTimeStamp in both modes.
        holder.tvTime.setText(Utils.formatTimeStamp(bean.getAddtime()));
    }
}
