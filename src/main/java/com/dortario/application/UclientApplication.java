package com.dortario.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.HostRedirect;
import com.jz.common.global.AppGlobal;
import com.jz.user.i.constance.UserStoreConstance;

import java.lang.reflect.Method;

/**
 * The application. The logged-in user is read from the "jlongg" store, where LoginUtils writes it.
 * Android starts it as {@link UclientHiltApplication}, which adds Hilt's components.
 */
public class UclientApplication extends Application {

    /**
     * Route tables that ARouter's processor writes for this app, and ARouter's own.
     * ARouter finds them by scanning dex files, which Robolectric does not have, so they are registered here first.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    public static UclientApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HostRedirect.set(System.getProperty(HostRedirect.PROPERTY));
        AppGlobal.getInstance().init(this);
        Utils.init(this);
        org.xutils.x.Ext.init(this);
        registerRouteTables();
        ARouter.init(this);
    }

    private static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                try {
                    Class.forName(table);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static UclientApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken()) && !TextUtils.isEmpty(getUid());
    }

    public static String getUid() {
        return DataStoreProxy.instance().getValue(UserStoreConstance.UID, "", "jlongg");
    }

    public static long getUidInteger() {
        String uid = getUid();
        return TextUtils.isEmpty(uid) ? 0 : Long.parseLong(uid);
    }

    public static String getToken() {
        return DataStoreProxy.instance().getValue(UserStoreConstance.TOKEN, "", "jlongg");
    }

    public static String getRealName() {
        return DataStoreProxy.instance().getValue(UserStoreConstance.USERNAME, "", "jlongg");
    }

    public static String getNickName() {
        return DataStoreProxy.instance().getValue(UserStoreConstance.NICKNAME, "", "jlongg");
    }

    public static String getHeadPic() {
        return DataStoreProxy.instance().getValue(UserStoreConstance.HEAD_IMAGE, "", "jlongg");
    }

    public static String getTelephone() {
        return DataStoreProxy.instance().getValue(UserStoreConstance.TELEPHONE, "", "jlongg");
    }

    public Activity getTopActivity() {
        return AppGlobal.getInstance().getTopActivity();
    }

    public boolean hasActivity(Class<?> cls) {
        return AppGlobal.getInstance().hasActivity(cls);
    }

    /**
     * Finishes every open activity except those of the given class.
     */
    public void killOthersActivity(Class<?> cls) {
        AppGlobal.getInstance().finishOtherActivities(cls);
    }

    /**
     * The figures' typeface; the app ships no font of its own, so the bold system face stands in.
     */
    public Typeface getMoneyTypeFace() {
        return Typeface.DEFAULT_BOLD;
    }
}
