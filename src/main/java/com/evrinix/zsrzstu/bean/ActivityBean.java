/*
 * Holds the parsed activity list. Each DataBean carries an activity's id, title, place and start
 * and end time as strings. No field has a setter, so values only arrive through a reflection-based
 * parser that matches the JSON keys to these field names.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 活动列表 (huodong_list): {"data":[{"id","title","addr","starttime","endtime"}]}
 */
public class ActivityBean {
    /**
     * Stays null unless the parser fills it, so callers should check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String addr;
        private String starttime;
        private String endtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddr() {
            return addr;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
