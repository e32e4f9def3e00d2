package com.dortario.util;

public class WebToNativeUtil {
    public static String getSignBaseBean(com.dortario.common.GroupDiscussionInfo arg0) {
        return null;
    }
}
