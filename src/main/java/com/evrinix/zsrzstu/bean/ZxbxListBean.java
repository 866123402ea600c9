/*
 * Maps the repair-request list to rows of ten string fields: the request, its place and contact, a
 * score and review text, a check state with a reason, and a creation time.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 在线报修列表 (rzapp.hqfw.php baoxiu_my):
 * {"data":[{id,content,addr,name,tel,fenshu,pingjiacont,check,reason,addtime}]}
 * pingjiacont 为 null 表示还没有评价
 */
public class ZxbxListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String content;
        private String addr;
        private String name;
        private String tel;
        /**
         * The score is a string; parse it before any arithmetic.
         */
        private String fenshu;
        /**
         * Test this against null, since the rule above is stated for null; an empty string is not
         * null and so does not mean unreviewed.
         */
        private String pingjiacont;
        private String check;
        private String reason;
        private String addtime;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getAddr() {
            return addr;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getFenshu() {
            return fenshu;
        }

        public String getPingjiacont() {
            return pingjiacont;
        }

        public String getCheck() {
            return check;
        }

        public String getReason() {
            return reason;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
