// Stand-in for ShanYan's action listener (com.chuanglan.shanyan_sdk, not served here): what the user
// does on the one-key login page (type, code, message).
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
