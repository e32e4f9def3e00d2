// Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd.jsbridge, not served here): the answer
// to a page's call, handed back to the page's callback.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
