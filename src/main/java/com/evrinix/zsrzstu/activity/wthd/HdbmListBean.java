/*
 * Models the enrollable activity reply, data.list, whose items carry id, title, place, jzrq and
 * state; the doc comment marks a null state as not yet enrolled.
 */
package com.evrinix.zsrzstu.activity.wthd;

import java.util.List;

/**
 * 可报名的文体活动 (activity_enroll_list):
 * {"data":{"list":[{id,title,place,jzrq:"yyyy-MM-dd HH:mm:ss",state}]}}, state null = 未报名
 */
public class HdbmListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String place;
            /**
             * Kept as text in yyyy-MM-dd HH:mm:ss form, so any comparison with the current time
             * needs parsing by the caller.
             */
            private String jzrq;
            /**
             * Null means not enrolled, so callers must test for null before comparing the string.
             */
            private String state;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPlace() {
                return place;
            }

            public String getJzrq() {
                return jzrq;
            }

            public String getState() {
                return state;
            }
        }
    }
}
