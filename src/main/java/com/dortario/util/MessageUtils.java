package com.dortario.util;

public class MessageUtils {
    public static String getMessageLocalTitle(com.dortario.common.MessageBean arg0) {
        return null;
    }
}
