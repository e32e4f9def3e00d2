package com.torlanex.library.base.permissionx;

public class XPermissionUtils {
    public static String getInstance() {
        return null;
    }
}
