package com.dortario.listener;

public interface HttpRequestListener<T> {
    void httpSuccess(Object data);
    void httpFail();
}
