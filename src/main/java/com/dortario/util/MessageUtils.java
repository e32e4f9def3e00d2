/*
 * One static lookup that takes a message bean and returns null for every message.
 */
package com.dortario.util;

public class MessageUtils {
    public static String getMessageLocalTitle(com.dortario.common.MessageBean messageBean) {
        return null;
    }
}
