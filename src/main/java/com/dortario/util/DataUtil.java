package com.dortario.util;

import java.util.List;
public class DataUtil {
    public static java.util.List<com.jz.workspace.bean.WorkTime> getNewWorkTime() {
        return null;
    }
    public static String getinfover(android.app.Activity arg0) {
        return null;
    }
    public static void showErrOrMsg(android.app.Activity arg0, String arg1, String arg2) {
    }
    /** Forgets the signed-in user: the token and uid that isLogin reads are removed. */
    public static void logonOut(android.app.Activity arg0) {
        com.jz.basic.datastore.DataStoreProxy.instance().remove(com.jz.user.i.constance.UserStoreConstance.TOKEN, "jlongg");
        com.jz.basic.datastore.DataStoreProxy.instance().remove(com.jz.user.i.constance.UserStoreConstance.UID, "jlongg");
    }
}
