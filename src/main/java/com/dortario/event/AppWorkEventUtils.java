package com.dortario.event;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台埋点（替身：埋点服务不在本应用内，不上报）
 */
public class AppWorkEventUtils {
    public static List<Object> homeAllWorkKey = new ArrayList<>();
    public static List<Object> homeWorkKey = new ArrayList<>();
    public static boolean checkPage() {
        return false;
    }
    public static void showWorkTitleCompanyIdButton(Object arg0, String arg1, int arg2) {
    }
    public static void showWorkSpaceTitleButton(Object arg0, String arg1, int arg2, String arg3) {
    }
    public static void clickWorkSpaceTitleButton(Object arg0, String arg1, int arg2, String arg3) {
    }
    public static void clickWorkTitleCompanyIdButton(boolean arg0, String arg1, int arg2) {
    }
}
