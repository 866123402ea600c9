/*
 * Maps the week-option response to a list of rows, each holding one display string.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 周报的周次 (submit_week_option): {"data":[{"val":"第1周"}]}
 */
public class WeekBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A label, not a number; parse it if a week index is needed.
         */
        private String val;

        public String getVal() {
            return val;
        }
    }
}
