/*
 * Maps the week-timetable response to a list of rows, each carrying four strings; nothing here
 * parses or checks them.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 某天所在周的课表 (kebiao_stu_new): {"data":[{"kcmc","room","jcz","stimezc"}]}
 */
public class KcbBean {
    /**
     * Stays null unless the parser fills it, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String kcmc;
        private String room;
        private String jcz;
        private String stimezc;

        public String getKcmc() {
            return kcmc;
        }

        public String getRoom() {
            return room;
        }

        public String getJcz() {
            return jcz;
        }

        public String getStimezc() {
            return stimezc;
        }
    }
}
