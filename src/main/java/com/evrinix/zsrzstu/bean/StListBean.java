/*
 * Maps the club and club-activity list responses, where data is an object, not an array. That
 * object holds one pro_id string and the list of rows, and each row carries an id, title, guider,
 * phone, state and department as strings.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 社团 / 社团活动列表 (org_my, org_my_ok, org_activity_my):
 * {"data":{"pro_id":"..","list":[{id,title,guider,phone,pstate,depart}]}}
 */
public class StListBean {
    /**
     * Reaching the rows takes two null checks: one on data and one on its list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Appears once per response, beside the list, not once per row.
         */
        private String pro_id;
        private List<ListBean> list;

        public String getPro_id() {
            return pro_id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String guider;
            private String phone;
            private String pstate;
            private String depart;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getGuider() {
                return guider;
            }

            public String getPhone() {
                return phone;
            }

            public String getPstate() {
                return pstate;
            }

            public String getDepart() {
                return depart;
            }
        }
    }
}
