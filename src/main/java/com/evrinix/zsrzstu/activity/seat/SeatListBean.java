/*
 * Parsed seat supervision list that SeatJdListActivity reads and hands to JdSeatAdapter as its
 * rows. With no setters, fields are filled only by JSON deserialization.
 */
package com.evrinix.zsrzstu.activity.seat;

import java.util.List;

/**
 * 我的座位监督 (zuowei_jiandu_list): {"data":[{"time","name","sh","url"}]}，sh "0" 未审核，"1" 通过，其他未通过
 */
public class SeatListBean {
    /**
     * Null when the reply lacks "data"; SeatJdListActivity checks this before building an adapter.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String time;
        private String name;
        private String sh;
        private String url;

        public String getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public String getSh() {
            return sh;
        }

        public String getUrl() {
            return url;
        }
    }
}
