/*
 * Holds the parsed list response for the daily, weekly and monthly reports. There are no setters,
 * so the private fields can only be filled by field-level JSON deserialization, and callers read
 * them through getters. Each DataBean is one report entry.
 */
package com.evrinix.zsrzstu.activity.ribao;

import java.util.List;

/**
 * 日报/周报/月报列表 (submit_day_my, submit_week_my, submit_month_my): {"data":[{date|weekth|month,done,...}]}
 */
public class RiBaoListBean {
    /**
     * Stays null when the response has no "data" key, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Whichever of date, weekth or month the requested list type does not send stays null.
         * Every value is kept as a String, numeric ones included.
         */
        private String date;
        private String weekth;
        private String month;
        private String done;
        private String rest;
        private String assist;
        private String summary;
        private String plan;
        private String note;
        private String attach;
        private String sendto;

        public String getDate() {
            return date;
        }

        public String getWeekth() {
            return weekth;
        }

        public String getMonth() {
            return month;
        }

        public String getDone() {
            return done;
        }

        public String getRest() {
            return rest;
        }

        public String getAssist() {
            return assist;
        }

        public String getSummary() {
            return summary;
        }

        public String getPlan() {
            return plan;
        }

        public String getNote() {
            return note;
        }

        public String getAttach() {
            return attach;
        }

        public String getSendto() {
            return sendto;
        }
    }
}
