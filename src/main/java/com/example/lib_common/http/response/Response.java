package com.example.lib_common.http.response;

/**
 * The envelope of every REST reply: {code, msg, data}; code 200 is success.
 */
public class Response<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
