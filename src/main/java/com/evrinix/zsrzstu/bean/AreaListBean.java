/*
 * Holds parsed area entries, each an id and site_name string, readable only through getters.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 区域列表 (quyu_list): {"data":[{"id","site_name"}]}
 */
public class AreaListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * Named exactly like the JSON key so a name-matching parser fills it.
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
