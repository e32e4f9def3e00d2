package com.dortario.util;

import java.util.List;
public class DataUtil {
    /** The hours a workday can count, from 0.5 to 24 in half hours: "0.5小时", "1小时", … "24小时". */
    public static java.util.List<com.jz.workspace.bean.WorkTime> getNewWorkTime() {
        java.util.List<com.jz.workspace.bean.WorkTime> list = new java.util.ArrayList<>();
        for (int half = 1; half <= 48; half++) {
            com.jz.workspace.bean.WorkTime workTime = new com.jz.workspace.bean.WorkTime();
            workTime.setWorkTimes(half / 2f);
            workTime.setWorkName(java.text.NumberFormat.getInstance().format(half / 2f) + "小时");
            list.add(workTime);
        }
        return list;
    }
    public static String getinfover(android.app.Activity activity) {
        return null;
    }
    public static void showErrOrMsg(android.app.Activity activity, String errno, String errmsg) {
    }
    /** Forgets the signed-in user: the token and uid that isLogin reads are removed. */
    public static void logonOut(android.app.Activity activity) {
        com.jz.basic.datastore.DataStoreProxy.instance().remove(com.jz.user.i.constance.UserStoreConstance.TOKEN, "jlongg");
        com.jz.basic.datastore.DataStoreProxy.instance().remove(com.jz.user.i.constance.UserStoreConstance.UID, "jlongg");
    }
}
