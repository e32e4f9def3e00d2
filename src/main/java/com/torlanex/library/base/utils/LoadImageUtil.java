package com.torlanex.library.base.utils;

public class LoadImageUtil {
    public static com.torlanex.library.base.utils.LoadImageUtil initialize() {
        return null;
    }
    public String getImageNetWorkList(String arg0) {
        return null;
    }
}
