/*
 * Holds the common response envelope, read through getters only.
 */
package com.evrinix.zsrzstu.bean;

/**
 * 通用返回: {"error":0,"message":"","data":...}，error 为 0 即成功
 */
public class BaseTRes {
    private int error;
    private String message;
    private Object data;

    /**
     * An int defaults to 0, so a response whose error field is never filled also counts as
     * success.
     */
    public boolean isSuccess() {
        return error == 0;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
