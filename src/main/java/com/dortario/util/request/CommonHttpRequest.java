package com.dortario.util.request;

public class CommonHttpRequest {
    public static final String LIST = "LIST";
    public static final String OBJECT = "OBJECT";
    public interface CommonRequestCallBack {
    }
}
