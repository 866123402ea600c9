/*
 * Maps the carousel-image response to a list of rows, each holding one picture string read from
 * the atc_pic key.
 */
package com.evrinix.zsrzstu.bean;

import java.util.List;

/**
 * 首页轮播图（jdt_tea）
 */
public class PicBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String atc_pic;

        public String getAtc_pic() {
            return atc_pic;
        }
    }
}
