/*
 * Callback for a request: onSuccess gets the parsed reply, onFailure a message.
 */
package com.torlanex.lib.network.listener;

public interface CommonRequestCallBack<T> {
    void onSuccess(T t);
    void onFailure(String s);
}
