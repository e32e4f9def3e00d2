/*
 * Holds one process-wide user status that callers set and read, plus a helper that reduces it to
 * the verification number.
 */
package com.dortario.work.utils;

import com.jz.common.bean.NewUserStatusBeanGo;

/**
 * 我的页面拿到的用户状态，找活页面的认证弹窗从这里读
 */
public class UserStatusUtil {
    /**
     * Static, so it lasts as long as the process and is null until setUserInfoStatus is called.
     */
    private static NewUserStatusBeanGo userInfoStatus;

    public static NewUserStatusBeanGo getUserInfoStatus() {
        return userInfoStatus;
    }

    public static void setUserInfoStatus(NewUserStatusBeanGo userInfoStatus) {
        UserStatusUtil.userInfoStatus = userInfoStatus;
    }

    /**
     * 实名认证状态，没有用户信息时为 0
     */
    public static int getVerified() {
        // A missing status, user_info or verified value gives 0 and avoids unboxing a null
        // Integer.
        if (userInfoStatus == null || userInfoStatus.getUser_info() == null || userInfoStatus.getUser_info().getVerified() == null) {
            return 0;
        }
        return userInfoStatus.getUser_info().getVerified();
    }
}
