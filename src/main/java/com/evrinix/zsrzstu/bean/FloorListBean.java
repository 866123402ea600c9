/*
 * Holds parsed floors, each an id and floor string; the entry type is named DataEntity, not
 * DataBean as in the sibling beans.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 楼层列表 (floor_list): {"data":[{"id","floor"}]}
 */
public class FloorListBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        /**
         * A string, so ordering floors needs parsing first.
         */
        private String floor;

        public String getId() {
            return id;
        }

        public String getFloor() {
            return floor;
        }
    }
}
