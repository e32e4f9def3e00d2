// Stand-in for ShanYan's OneKeyLoginManager (com.chuanglan.shanyan_sdk, not served here): one-key
// login by the phone's own number. Without the carrier service there is no number to log in with:
// openLoginAuth reports failure (code 1023) to both listeners and no login page opens, so the app
// stays with its other ways to log in.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public final class OneKeyLoginManager {

    /** The code reported when one-key login is not available. */
    private static final int CODE_UNAVAILABLE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        String message = "一键登录不可用";
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, message);
        }
        if (loginListener != null) {
            loginListener.getOneKeyLoginStatus(CODE_UNAVAILABLE, message);
        }
    }

    /** No login page opens, so no action is ever reported. */
    public void setActionListener(ActionListener listener) {
    }

    /** The carrier of the SIM: unknown without the service. */
    public String getOperatorType(Context context) {
        return "";
    }

    /** The privacy check box of the login page; there is no page, so there is none (null). */
    public CheckBox getPrivacyCheckBox() {
        return null;
    }

    public void setCheckBoxValue(boolean checked) {
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
    }
}
