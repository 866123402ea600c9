/*
 * One class covers two response shapes: a code with a string result, and data holding a url. Each
 * response fills only the fields it carries.
 */
package com.evrinix.zsrzstu.bean;

/**
 * 宿管系统公钥（code、result）和教学空间等单点登录地址（data.url）
 */
public class UrlBean {

    private int code;
    /**
     * A plain string here, unlike RSAUrlBean, whose result is an object.
     */
    private String result;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
