/*
 * Holds parsed repair categories, each an id and a title string, with getters only.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 报修分类 (rzapp.hqfw.php baoxiu_type): {"data":[{"id":"1","title":"水电维修"}]}
 */
public class Bxfl {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * id is a string, so compare it with equals, not as a number.
     */
    public static class DataBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
