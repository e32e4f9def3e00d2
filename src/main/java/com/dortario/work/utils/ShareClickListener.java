/*
 * Handles the share prompt's right button: it opens the custom share sheet over the activity's
 * decor view and dims the activity to half opacity. It also registers a find-work function on the
 * sheet. When the sheet invokes that function, it posts a shareToGetPhone request and hands the
 * reply to ShareClickListenerCallBack, built around this listener. The left button does nothing.
 */
package com.dortario.work.utils;

import android.app.Activity;
import android.view.View;

import com.dortario.dialog.CustomShareDialog;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.util.BackGroundUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.work.bean.CallPhoneNum;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jz.workspace.bean.Share;

class ShareClickListener implements DialogLeftRightBtnConfirm.LeftRightBtnListener {
    final Activity activity;
    final Share share;

    ShareClickListener(Activity activity, Share share) {
        this.activity = activity;
        this.share = share;
    }

    @Override
    public void clickLeftBtnCallBack() {
    }

    @Override
    public void clickRightBtnCallBack() {
        // The local variable share hides the field here; this.share is the Share given to the
        // constructor.
        CustomShareDialog share = new CustomShareDialog(this.activity, true, this.share, false);
        View rootView = this.activity.getWindow().getDecorView();
        share.showAtLocation(rootView, 81, 0, 0);
        // The same anchor and location arguments go to VdsAgent, so its record matches the shown
        // popup.
        VdsAgent.showAtLocation(share, rootView, 81, 0, 0);
        BackGroundUtil.backgroundAlpha(this.activity, 0.5f);
        // A fresh request with the token parameters is built each time the sheet calls the
        // function, not once when the button is clicked.
        share.setFindWorkFunction(translationObjects -> CommonHttpRequest.commonRequest(ShareClickListener.this.activity, "https://api.service.example/v2/workday/shareToGetPhone", CallPhoneNum.class, CommonHttpRequest.OBJECT, RequestParamsToken.getExpandRequestParams(ShareClickListener.this.activity.getApplicationContext()), false, new ShareClickListenerCallBack(this)));
    }
}
