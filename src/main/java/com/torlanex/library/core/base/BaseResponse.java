package com.torlanex.library.core.base;

import com.torlanex.scaffold.keel.bean.RespRoot;

/**
 * Reply of the Retrofit services: code 0 is success, msg the server's message, result the payload.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /** The reply of a first-commit service (RespRoot: code, msg, data) read as this reply. */
    public static <T> BaseResponse<T> of(RespRoot<T> root) {
        BaseResponse<T> response = new BaseResponse<>();
        response.code = root.code;
        response.msg = root.msg;
        response.result = root.data;
        return response;
    }
}
