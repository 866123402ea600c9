/*
 * Holds one home-screen entry as plain mutable state, with a getter and setter per field and no
 * checks, so any value is kept as given, including a null event or a negative unread count.
 */
package com.evrinix.zsrzstu.bean;

/**
 * 首页功能入口：名称（字符串资源）、图标、未读数、是否显示、点击标识
 */
public class HomeBean {

    /**
     * An int resource id, not text; resolve it through Resources before showing it.
     */
    private int name;
    private int resId;
    private int unRead;
    private boolean visible;
    private String event;

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
