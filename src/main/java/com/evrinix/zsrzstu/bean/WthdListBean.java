/*
 * Has the same nesting as StListBean, with rows carrying a date and a place instead of a phone and
 * a department. Here data is an object that holds one pro_id and the list of rows.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 文体活动列表 (activity_my_stu, activity_account_my):
 * {"data":{"pro_id":"..","list":[{id,title,hdrq,place,pstate,guider}]}}
 */
public class WthdListBean {
    /**
     * Reach the rows through getData().getList(); either step can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
            /**
             * The date is a string; parse it before comparing or sorting.
             */
            private String hdrq;
            private String place;
            private String pstate;
            private String guider;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getHdrq() {
                return hdrq;
            }

            public String getPlace() {
                return place;
            }

            public String getPstate() {
                return pstate;
            }

            public String getGuider() {
                return guider;
            }
        }
    }
}
