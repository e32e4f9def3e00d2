/*
 * isMySendMessage returns false for every message, so no message is treated as sent by the current
 * user.
 */
package com.dortario.util;

public class NewMessageUtils {
    public static boolean isMySendMessage(com.dortario.common.MessageBean messageBean) {
        return false;
    }
}
