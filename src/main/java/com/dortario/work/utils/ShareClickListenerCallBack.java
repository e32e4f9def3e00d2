package com.dortario.work.utils;

import com.dortario.util.CommonMethod;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.work.bean.CallPhoneNum;

/**
 * The reply to shareToGetPhone after a find-work share: the share has unlocked the calls.
 */
class ShareClickListenerCallBack extends CommonHttpRequest.CommonRequestCallBack<CallPhoneNum> {
    private final ShareClickListener shareClickListener;

    ShareClickListenerCallBack(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public void onSuccess(CallPhoneNum callPhoneNum) {
        CommonMethod.makeNoticeShort(shareClickListener.activity, "分享成功，可以查看或拨打电话了", true);
    }
}
