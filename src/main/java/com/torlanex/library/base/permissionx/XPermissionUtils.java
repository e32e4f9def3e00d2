package com.torlanex.library.base.permissionx;

public class XPermissionUtils {
    public static Instance getInstance() {
        return null;
    }
    public static class Instance {
    }
}
