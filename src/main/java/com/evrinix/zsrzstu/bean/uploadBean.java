/*
 * Maps the face-photo existence check to an int code, a message string and a boolean flag.
 */
package com.evrinix.zsrzstu.bean;

/**
 * 人脸照片是否已采集（banpai-face-info/is-exist）：code 0 时 msg 是 uploadFiles 下的文件名
 */
public class uploadBean {

    private int code;
    private String msg;
    /**
     * A primitive boolean, so an absent key reads as false.
     */
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }
}
