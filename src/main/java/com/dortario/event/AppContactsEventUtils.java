/*
 * Contacts page and button hooks; each body is empty, so every call returns at once and keeps no
 * state.
 */
package com.dortario.event;

/**
 * 通讯录埋点（替身：埋点服务不在本应用内，不上报）
 */
public class AppContactsEventUtils {
    public static void visitPageContactsList() {
    }
    public static void clickContactsButton(String buttonName, int buttonId) {
    }
    public static void clickContactsButton(String buttonName, int buttonId, String location) {
    }
}
