/*
 * Gson target for a list of the user's own applications: one pro_id for the whole set plus one
 * ListBean per row. QingjiaListJtActivity hands getList to QjAdapter. On a tap it sends the row's
 * id and this pro_id to the detail screen.
 */
package com.evrinix.zsrzstu.activity.qingjia;

import java.util.List;

/**
 * 我的申请列表 (请假、走读): {"data":{"pro_id":"..","list":[{id,addtime,pstate,...}]}}
 */
public class QjListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * One value for the whole reply, sent along with every row's id, so all rows share it.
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
            /**
             * Read as a string and passed as an Intent extra unchanged; fields absent from a row
             * stay null.
             */
            private String id;
            private String addtime;
            private String pstate;
            private String reason;
            private String place;
            private String start_time;
            private String end_time;
            private String addr;
            private String sqsjc;
            private String sqsjz;

            public String getId() {
                return id;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getPstate() {
                return pstate;
            }

            public String getReason() {
                return reason;
            }

            public String getPlace() {
                return place;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getAddr() {
                return addr;
            }

            public String getSqsjc() {
                return sqsjc;
            }

            public String getSqsjz() {
                return sqsjz;
            }
        }
    }
}
