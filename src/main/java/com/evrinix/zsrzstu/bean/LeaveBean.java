/*
 * Carries the leave-request list as read-only strings; each row has an id, reason, place, start
 * and end times, a creation time and a state code, and exposes getters only.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 我的请假列表 (qingjia_list_stu): {"data":[{id,reason,place,start_time,end_time,addtime,pstate}]}
 */
public class LeaveBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String reason;
        private String place;
        /**
         * Field names equal the JSON keys listed above, so renaming one stops it being filled by
         * name-based mapping.
         */
        private String start_time;
        private String end_time;
        private String addtime;
        /**
         * A state code kept as text; nothing here maps it to a label, so it must be compared as a
         * raw string.
         */
        private String pstate;

        public String getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }

        public String getPlace() {
            return place;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getPstate() {
            return pstate;
        }
    }
}
