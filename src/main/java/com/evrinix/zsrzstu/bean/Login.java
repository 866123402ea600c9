/*
 * Maps the login response to an int error code, a message and a user record that nests a
 * student-status record. Only getters exist, so callers can read these objects but not change
 * them. Any nested object that is missing stays null, so reaching getData().getXueji() takes two
 * null checks.
 */
package com.evrinix.zsrzstu.bean;

/**
 * 登录返回（login_stu）
 */
public class Login {

    /**
     * A primitive int, so an absent key reads as 0; a 0 here cannot tell a missing code from an
     * explicit one.
     */
    private int error;
    private String message;
    private DataBean data;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String xtbg_id;
        private String idcard;
        private String realname;
        private String username;
        private String depart;
        /**
         * A nested object that is null when the response lacks it; check it before reading its
         * fields.
         */
        private XuejiBean xueji;

        public String getId() {
            return id;
        }

        public String getXtbg_id() {
            return xtbg_id;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getRealname() {
            return realname;
        }

        public String getUsername() {
            return username;
        }

        public String getDepart() {
            return depart;
        }

        public XuejiBean getXueji() {
            return xueji;
        }
    }

    /**
     * 学籍
     */
    public static class XuejiBean {
        private String xm;
        private String ksh;
        private String xh;
        private String bjmc;
        private String xymc;
        private String zymc;
        private String dqszj;
        private String xbmc;

        public String getXm() {
            return xm;
        }

        public String getKsh() {
            return ksh;
        }

        public String getXh() {
            return xh;
        }

        public String getBjmc() {
            return bjmc;
        }

        public String getXymc() {
            return xymc;
        }

        public String getZymc() {
            return zymc;
        }

        public String getDqszj() {
            return dqszj;
        }

        public String getXbmc() {
            return xbmc;
        }
    }
}
