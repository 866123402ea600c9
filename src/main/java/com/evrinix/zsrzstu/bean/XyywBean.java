/*
 * Lets several article lists share one row shape of id, title and creation time, all strings.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 头条、通知公告、学院新闻、院部动态的列表
 */
public class XyywBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        /**
         * A string, so parse it before sorting or comparing by time.
         */
        private String addtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
