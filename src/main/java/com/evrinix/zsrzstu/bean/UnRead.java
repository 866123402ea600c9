/*
 * Maps the unread-count response to three int counters held inside a data object.
 */
package com.evrinix.zsrzstu.bean;

/**
 * 未读数（msg_count_new_stu）：活动预约、信息素养培训、阅读培养活动
 */
public class UnRead {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive ints, so a missing key reads as 0, which looks the same as having no unread
         * items.
         */
        private int pt_hd;
        private int xxsy_hd;
        private int ydpx_hd;

        public int getPt_hd() {
            return pt_hd;
        }

        public int getXxsy_hd() {
            return xxsy_hd;
        }

        public int getYdpx_hd() {
            return ydpx_hd;
        }
    }
}
