package com.dortario.util;

public class NewMessageUtils {
    public static boolean isMySendMessage(com.dortario.common.MessageBean arg0) {
        return false;
    }
}
