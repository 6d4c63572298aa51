package com.example.lib_common.http.response;

/**
 * A reply whose code is not success; the message is the server's.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
