/*
 * Static workspace event hooks: the show and click methods have empty bodies, and checkPage always
 * returns false. The two public lists are mutable state shared across the app, kept between calls
 * until a caller clears them.
 */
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
    public static void showWorkTitleCompanyIdButton(Object pagePath, String buttonName, int buttonId) {
    }
    public static void showWorkSpaceTitleButton(Object pagePath, String buttonName, int buttonId, String kind) {
    }
    public static void clickWorkSpaceTitleButton(Object pagePath, String buttonName, int buttonId, String kind) {
    }
    public static void clickWorkTitleCompanyIdButton(boolean checkPage, String buttonName, int buttonId) {
    }
}
