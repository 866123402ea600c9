/*
 * Shows each course record in the shared three-line row, through the ItemCourseAdapter base.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;

import com.evrinix.zsrzstu.bean.LeaveListBean;

import java.util.List;

/**
 * 我的课程：课程名、任课教师、学期
 */
public class CourseListAdapter extends ItemCourseAdapter<LeaveListBean.DataBean> {

    public CourseListAdapter(List<LeaveListBean.DataBean> dataBeans, Context context) {
        super(dataBeans, context);
    }

    @Override
    void show(ViewHolder holder, LeaveListBean.DataBean bean) {
        holder.tvTitle.setText(bean.getKcmc());
        // Teacher goes in the middle line, the term in the time line.
        holder.tvContent.setText("任课教师:" + bean.getTeacher());
        holder.tvTime.setText("学期:" + bean.getXueqi());
    }
}
