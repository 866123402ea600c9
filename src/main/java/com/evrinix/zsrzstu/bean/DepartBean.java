/*
 * Holds parsed departments, each an id and a name string, read through getters only.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 部门列表 (getDeparts): {"data":[{id,name}]}
 */
public class DepartBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
