/*
 * Gates actions needing a signed-in user: when signed out, both overloads have the ARouter-found
 * user-exit provider open the login page and return false so the caller stops.
 */
package com.dortario.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.application.UclientApplication;
import com.jz.common.i.IUserExitProvider;

/**
 * 需要登录的操作：已登录时放行，未登录时跳转登录页
 */
public class AppPermissionDialogUtil {

    /**
     * @param loginType 交给登录页的登录来源
     * @return 已登录时为 true；未登录时打开登录页并返回 false
     */
    public static boolean accessLogin(android.app.Activity activity, int loginType) {
        if (UclientApplication.isLogin()) {
            return true;
        }
        ARouter.getInstance().navigation(IUserExitProvider.class).jumpToLogin(activity, null, loginType);
        return false;
    }

    /**
     * 同上，登录后回到 navigationType 所指的首页标签
     */
    public static boolean accessLogin(android.app.Activity activity, int loginType, String navigationType) {
        if (UclientApplication.isLogin()) {
            return true;
        }
        // Unlike the other overload, navigationType goes along so the login flow can return to
        // that home tab.
        ARouter.getInstance().navigation(IUserExitProvider.class).homeJumpToLogin(activity, null, loginType, navigationType);
        return false;
    }
}
