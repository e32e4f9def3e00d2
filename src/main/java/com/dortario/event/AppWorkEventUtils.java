package com.dortario.event;

import java.util.List;
public class AppWorkEventUtils {
    public static List<Object> homeAllWorkKey;
    public static List<Object> homeWorkKey;
    public static boolean checkPage() {
        return false;
    }
}
