/*
 * Wraps the timetable-grid response as a week string, a message and a list of CourseData rows.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 课表网格 (kebiao_stu_new): {"weekth":"5","message":"..","data":[CourseData]}，不在教学周时 data 为 null
 */
public class KcbListBean {
    /**
     * The week number is text; parse it before any arithmetic.
     */
    private String weekth;
    private String message;
    private List<CourseData> data;

    public String getWeekth() {
        return weekth;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseData> getData() {
        return data;
    }
}
