/*
 * One row type shared by three list replies, each a top-level data array. A reply fills only the
 * keys it sends, so with reflection-based parsing the fields for keys a reply lacks stay null.
 */
package com.evrinix.zsrzstu.activity.sushe;

import java.util.List;

/**
 * 宿舍检查 (dorm_check_my)、宿舍表扬 (dorm_praise_my)、教室检查 (room_check_my) 三个列表共用:
 * {"data":[{room_title,check_date,score,feedback,class_title,admin,attach,sendto,praise_date,reason,desc,teacher}]}
 */
public class SusheListBean {
    /**
     * Null when the reply has no data key, so callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every value, score and dates included, is kept as a String, so any arithmetic or date
     * parsing is left to the caller.
     */
    public static class DataBean {
        private String room_title;
        private String check_date;
        private String feedback;
        private String score;
        private String class_title;
        private String admin;
        private String attach;
        private String sendto;
        private String praise_date;
        private String reason;
        private String desc;
        private String teacher;

        public String getRoom_title() {
            return room_title;
        }

        public String getCheck_date() {
            return check_date;
        }

        public String getFeedback() {
            return feedback;
        }

        public String getScore() {
            return score;
        }

        public String getClass_title() {
            return class_title;
        }

        public String getAdmin() {
            return admin;
        }

        public String getAttach() {
            return attach;
        }

        public String getSendto() {
            return sendto;
        }

        public String getPraise_date() {
            return praise_date;
        }

        public String getReason() {
            return reason;
        }

        public String getDesc() {
            return desc;
        }

        public String getTeacher() {
            return teacher;
        }
    }
}
