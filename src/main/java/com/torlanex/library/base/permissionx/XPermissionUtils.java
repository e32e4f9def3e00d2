package com.torlanex.library.base.permissionx;

public class XPermissionUtils {
    public static com.torlanex.library.base.permissionx.XPermissionUtils getInstance() {
        return null;
    }
    public String getExternalStorageInfo() {
        return null;
    }
}
