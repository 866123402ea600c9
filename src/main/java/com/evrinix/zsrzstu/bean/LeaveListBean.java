/*
 * One row type serves several list responses, so each row carries the union of their fields, and
 * any field absent from a given response stays null.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 课程、信件、奖惩等列表 (my_course_stu2, course_kecheng_stu, secmail_list/mayormail_list, award_stu, punish_stu):
 * {"data":[{"id","xueqi","kcmc","teacher","mail_title","addtime","jldj_id","cfdj_id"}]}
 */
public class LeaveListBean {
    /**
     * Null until filled; check it before use.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String xueqi;
        private String kcmc;
        private String teacher;
        private String mail_title;
        private String addtime;
        /**
         * Reward and penalty ids sit in separate fields; read the one that matches the list that
         * was requested.
         */
        private String jldj_id;
        private String cfdj_id;

        public String getId() {
            return id;
        }

        public String getXueqi() {
            return xueqi;
        }

        public String getKcmc() {
            return kcmc;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getMail_title() {
            return mail_title;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getJldj_id() {
            return jldj_id;
        }

        public String getCfdj_id() {
            return cfdj_id;
        }
    }
}
