package com.dortario.listener;

/**
 * Result of a request made through HttpUtils: the parsed values, or a failure after the message
 * was shown.
 */
public interface HttpRequestListener<T> {
    void httpSuccess(T t);

    void httpFail();
}
