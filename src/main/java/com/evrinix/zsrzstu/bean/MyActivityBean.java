/*
 * Reuses the ActivityBean row type by subclassing it, so the rows declare nothing of their own and
 * expose exactly the inherited fields and getters.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 我的活动 (my_huodong): {"data":[{"id","title","addr","starttime","endtime"}]}，id 是报名记录，签到时作 aid
 */
public class MyActivityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** 字段同 ActivityBean.DataBean */
    public static class DataBean extends ActivityBean.DataBean {
    }
}
