/*
 * Maps the recipient and approver list to rows of an id and a name, both strings.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 抄送人/审批人列表 (sendto_list): {"data":[{"id":"..","name":".."}]}
 */
public class UserBean {
    /**
     * Null unless filled; check it before use.
     */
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
