/*
 * Because the last cell holds the largest row and seat numbers, a caller can size its grid from
 * that cell first and then place each cell by its own numbers.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 房间座位布局 (room_buju): {"message","data":[{"id","pai","zuo","type","isseat","state"}]}，
 * 按行排列，最后一个是最大的排和座；type "e" 座位，"_" 过道；isseat 1 该时段已预约，state "1" 有人
 */
public class SeatBean {
    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * Row and seat numbers are strings; parse them to index a grid, so pai "3" and zuo "5"
         * give row 3, column 5.
         */
        private String pai;
        private String zuo;
        private String type;
        /**
         * Unlike the string flags, this is an int, so an absent key reads as 0, not 1.
         */
        private int isseat;
        private String state;

        public String getId() {
            return id;
        }

        public String getPai() {
            return pai;
        }

        public String getZuo() {
            return zuo;
        }

        public String getType() {
            return type;
        }

        public int getIsseat() {
            return isseat;
        }

        public String getState() {
            return state;
        }
    }
}
