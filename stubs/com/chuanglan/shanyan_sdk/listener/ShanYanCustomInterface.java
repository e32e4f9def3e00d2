// Stand-in for ShanYan's ShanYanCustomInterface (com.chuanglan.shanyan_sdk, not served here): a click
// on a view the app added to the one-key login page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
