/*
 * Stores a login through LoginUtils. It then checks that UclientApplication and the
 * IUserInfoProvider found through ARouter both report the same user, and that removeUserLoginInfo
 * resets the logged-in state, the uid and the tourist flag.
 */
package com.jz.user.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.application.UclientApplication;
import com.jz.common.i.IUserInfoProvider;
import com.jz.user.i.bean.LoginStatusBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A login is stored where the app and the user provider read the user from; logging out clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest {

    @Test
    public void storedLoginIsTheAppsUserUntilItIsRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        LoginStatusBean login = new LoginStatusBean();
        login.setUid("1001");
        login.setToken("token-1001");
        login.setReal_name("张三");
        login.setTelephone("13800000000");
        login.setVerified(1);
        // The tourist flag is set so that both its stored value and its reset can be observed.
        login.setTourist(true);

        LoginUtils.INSTANCE.putUserLoginInfo(app, login);

        assertTrue(UclientApplication.isLogin());
        // The uid is stored as the string "1001" and read back as the long 1001.
        assertEquals(1001L, UclientApplication.getUidInteger());
        assertEquals("13800000000", UclientApplication.getTelephone());
        // The provider is looked up through ARouter, so this checks the same stored login through
        // a second reader.
        IUserInfoProvider userInfo = ARouter.getInstance().navigation(IUserInfoProvider.class);
        assertEquals("张三", userInfo.getRealName(app));
        assertEquals(Integer.valueOf(1), userInfo.getRealNameAuthStatus());
        assertTrue(userInfo.tourist());

        LoginUtils.INSTANCE.removeUserLoginInfo();

        assertFalse(UclientApplication.isLogin());
        // After removal the provider reports the uid as an empty string.
        assertEquals("", userInfo.getUid(app));
        assertFalse(userInfo.tourist());
    }
}
