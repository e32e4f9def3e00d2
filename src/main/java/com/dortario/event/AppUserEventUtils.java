package com.dortario.event;

import java.util.List;
public class AppUserEventUtils {
    public static List<Object> showFindWorkKey;
}
