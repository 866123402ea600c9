/*
 * Shows one day's classes in the shared row: course name, room with class period, and weeks.
 */
package com.evrinix.zsrzstu.adapter;

import android.content.Context;

import com.evrinix.zsrzstu.bean.KcbBean;

import java.util.List;

/**
 * 一天的课：课程名、教室和节次、周次。KcbActivity 刷新传入的列表后通知
 */
public class KcbListAdapter extends ItemCourseAdapter<KcbBean.DataBean> {

    public KcbListAdapter(List<KcbBean.DataBean> dataBeans, Context context) {
        super(dataBeans, context);
    }

    @Override
    void show(ViewHolder holder, KcbBean.DataBean bean) {
        // Period labels indexed 0 to 3.
        String[] jc = {"1-2节", "3-4节", "5-6节", "7-8节"};
        holder.tvTitle.setText(bean.getKcmc());
        // The third character of jcz picks the label: '1' gives index 0, "1-2节", and '3' gives
        // index 2, "5-6节"; a character outside '1' to '4' or a shorter string throws, which
        // getView catches.
        holder.tvContent.setText("教室:" + bean.getRoom() + "  " + jc[bean.getJcz().charAt(2) - '1']);
        holder.tvTime.setText("周次:" + bean.getStimezc());
    }
}
