/*
 * Shows a share popup at the bottom centre of an activity's window and dims the activity behind
 * it, or shows a long "分享失败" notice when there is nothing to share; callers reach the shared
 * instance through initialize().
 */
package com.dortario.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.dortario.dialog.CustomShareDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jz.workspace.bean.Share;

public class NoticeUtil {

    private static NoticeUtil noticeUtil;
    public static NoticeUtil initialize(){
        if (noticeUtil == null){
            synchronized (NoticeUtil.class){
                noticeUtil = new NoticeUtil();
            }
        }
        return noticeUtil;
    }

    public void shareDetail(Activity mActivity, Share share, String trim, String currentImageUrl){
        // A null share stops here before any popup is built, so CustomShareDialog never receives a
        // null share.
        if (share == null) {
            CommonMethod.makeNoticeLong(mActivity, "分享失败", false);
            return;
        }
        PopupWindow popRight = new CustomShareDialog(mActivity, true, share, true, trim,currentImageUrl);
        View decorView = mActivity.getWindow().getDecorView();
        popRight.showAtLocation(decorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Passes the same popup, anchor view and gravity to VdsAgent.showAtLocation right after
        // the real show call.
        VdsAgent.showAtLocation(popRight, decorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Sets the activity's background alpha to 0.5 while the popup is open.
        BackGroundUtil.backgroundAlpha(mActivity, 0.5f);
    }
}
