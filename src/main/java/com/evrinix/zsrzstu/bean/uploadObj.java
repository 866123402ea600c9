/*
 * Maps the face-photo upload reply to an int code and a message; an absent code would read as 0,
 * which is the success value.
 */
package com.evrinix.zsrzstu.bean;

/**
 * 人脸照片上传的结果（banpai-face-info/upload-picture）：code 0 成功
 */
public class uploadObj {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
