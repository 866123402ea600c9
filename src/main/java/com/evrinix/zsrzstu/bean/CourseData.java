/*
 * Holds one timetable entry as four strings; only kcmc has a setter, so the others come from a
 * parser or stay null.
 */
package com.evrinix.zsrzstu.bean;

/**
 * 课表里的一节课：课程名、教室、jcz（第2位星期几 1-7，第3位第几大节 1-4）、周次
 */
public class CourseData {
    private String kcmc;
    private String room;
    /**
     * Positions are read from the string as it stands, so a shorter value would not carry the
     * weekday and period.
     */
    private String jcz;
    private String stimezc;

    public CourseData() {
    }

    public String getKcmc() {
        return kcmc;
    }

    public void setKcmc(String kcmc) {
        this.kcmc = kcmc;
    }

    public String getRoom() {
        return room;
    }

    public String getJcz() {
        return jcz;
    }

    public String getStimezc() {
        return stimezc;
    }
}
