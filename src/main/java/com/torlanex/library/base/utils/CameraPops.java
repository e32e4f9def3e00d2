package com.torlanex.library.base.utils;

import java.util.List;
public class CameraPops {
    public static void multiSelector(android.app.Activity arg0, java.util.ArrayList<java.lang.String> arg1, int arg2, boolean arg3) {
    }
    public static void singleSelector(android.app.Activity arg0, Object arg1, boolean arg2) {
    }
}
