/*
 * Opens the find-work authentication dialogs and the company authentication web page from any
 * Activity. The two dialog methods build a dialog from the current status that UserStatusUtil
 * returns, show it, and then report it to VdsAgent. toCompanyAuth first runs the login check and
 * returns silently if it fails. Otherwise it opens the web page with companyId appended as the id
 * query parameter.
 */
package com.dortario.work.utils;

import android.app.Activity;

import com.dortario.activity.X5WebViewActivity;
import com.dortario.util.AppPermissionDialogUtil;
import com.dortario.work.dialog.DialogFindWorkAuth;
import com.dortario.work.dialog.DialogFindWorkVerified;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 *@description :找活相关认证弹窗
 */
public class AuthDialogUtils {
    /**
     * 认证弹窗
     */
    public static void showVerifiedDialog(Activity activity) {
        DialogFindWorkVerified mDialogVerified = new DialogFindWorkVerified(activity, UserStatusUtil.getVerified());
        mDialogVerified.show();
        VdsAgent.showDialog(mDialogVerified);
    }
    /**
     * 实名认证弹框
     */
    public static void showAuthDialog(Activity activity,int type){
        DialogFindWorkAuth mDialogAuth = new DialogFindWorkAuth(activity, UserStatusUtil.getUserInfoStatus(),type);
        mDialogAuth.show();
        VdsAgent.showDialog(mDialogAuth);
    }

    /**
     *企业认证页面
     */
    public static void toCompanyAuth(Activity activity,String companyId){
        if (!AppPermissionDialogUtil.accessLogin(activity, 3)){
            return;
        }
        // companyId is joined as plain text with no encoding, so a null id becomes the text null.
        X5WebViewActivity.actionStart(activity, "https://nm.webapp.example/my/comInfo?id=" + companyId);
    }

}
