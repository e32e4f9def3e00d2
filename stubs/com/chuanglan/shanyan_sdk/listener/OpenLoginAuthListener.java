// Stand-in for ShanYan's listener for opening the one-key login page (com.chuanglan.shanyan_sdk, not
// served here): the code and message of the attempt.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
