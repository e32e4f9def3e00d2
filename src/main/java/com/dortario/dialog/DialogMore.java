/*
 * Offers a listener-taking constructor, showAtLocation and a static getter; their bodies do
 * nothing or return null.
 */
package com.dortario.dialog;

public class DialogMore {
    public static String getUserInfoBean() {
        return null;
    }
    public void showAtLocation(android.widget.LinearLayout parent, int gravity, int x, int y) {
    }
    public DialogMore(android.app.Activity activity, String userInfoBean, com.dortario.dialog.DialogMore.DialogMoreInterFace listener) {
    }
    public DialogMore() {
    }
    public interface DialogMoreInterFace {
        void success();

        void delete();
    }
}
