// Stand-in for ShanYan's one-key login result listener (com.chuanglan.shanyan_sdk, not served here):
// 1000 with the token on success, another code otherwise.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
