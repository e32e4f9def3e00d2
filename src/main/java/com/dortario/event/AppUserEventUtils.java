package com.dortario.event;

import java.util.List;
public class AppUserEventUtils {
    public static List<Object> showFindWorkKey;
    public static void showPageLabourUserList(Long arg0, int arg1) {
    }
}
