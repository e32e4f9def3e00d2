/*
 * A generic response wrapper; success() looks only at code and never at state.
 */
package com.torlanex.scaffold.keel.bean;

/**
 * 接口返回的外层：code为0表示成功，msg为提示，data为数据
 */
public class RespRoot<T> {

    public int code;

    public String msg;

    public T data;

    /** 部分接口（如验证码）以state表示结果，1为成功 */
    public int state;

    public boolean success() {
        return code == 0;
    }
}
