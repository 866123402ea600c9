/*
 * Holds parsed classroom entries, each an id and site_name string, readable only through getters.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 教室列表 (jiaoshi_list): {"data":[{"id","site_name"}]}
 */
public class ClassListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * Same key as in AreaListBean, so both lists read alike.
         */
        private String site_name;

        public String getId() {
            return id;
        }

        public String getSite_name() {
            return site_name;
        }
    }
}
