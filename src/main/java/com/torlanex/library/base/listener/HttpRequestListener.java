/*
 * Callback pair for a request: httpSuccess receives a data object, and httpFail receives nothing.
 */
package com.torlanex.library.base.listener;

public interface HttpRequestListener {
    void httpSuccess(Object data);
    void httpFail();
}
