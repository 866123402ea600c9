/*
 * Maps the scrolling-message response to a list of rows, each holding one text string.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 首页滚动消息
 */
public class MsgBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String txt;

        public String getTxt() {
            return txt;
        }
    }
}
