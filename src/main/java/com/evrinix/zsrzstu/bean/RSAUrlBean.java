/*
 * Maps a response made of an int code, a message and a nested result object that holds one url
 * string.
 */
package com.evrinix.zsrzstu.bean;

/**
 * 宿管系统登录返回的页面地址
 */
public class RSAUrlBean {

    private int code;
    private String message;
    /**
     * Null when absent, so check it before calling getUrl.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
