// Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd.jsbridge, not served here): the app side of
// a handler that the page calls by name with its data.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
