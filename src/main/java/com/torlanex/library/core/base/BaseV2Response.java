package com.torlanex.library.core.base;

/**
 * Reply of the second-generation services: code 0 is success, the payload comes in values.
 */
public class BaseV2Response<T> {
    private int code;
    private String msg;
    private T values;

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

    public T getValues() {
        return values;
    }

    public void setValues(T values) {
        this.values = values;
    }
}
