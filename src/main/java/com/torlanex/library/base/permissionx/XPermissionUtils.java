package com.torlanex.library.base.permissionx;

public class XPermissionUtils {
    public static com.torlanex.library.base.permissionx.XPermissionUtils getInstance() {
        return null;
    }
    public String getExternalStorageInfo() {
        return null;
    }
    public String getPermission(android.app.Activity arg0, com.torlanex.library.base.listener.PermissionResultListener arg1, String arg2, String arg3, String arg4) {
        return null;
    }
}
