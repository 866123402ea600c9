/*
 * Maps the seat-booking list to rows of string fields: an id, the room and seat names, start and
 * end times, and a state.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 我的座位预约 (my_zuowei): {"data":[{"id","room_name","seat_name","starttime","endtime","state"}]}
 */
public class OrderSeatBean {
    /**
     * Stays null unless filled; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String room_name;
        private String seat_name;
        private String starttime;
        private String endtime;
        /**
         * The state is a string, not an int, so compare it as text, for example with equals("1")
         * rather than ==.
         */
        private String state;

        public String getId() {
            return id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getSeat_name() {
            return seat_name;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getState() {
            return state;
        }
    }
}
