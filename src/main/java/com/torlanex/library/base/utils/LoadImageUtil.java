package com.torlanex.library.base.utils;

import java.util.List;
public class LoadImageUtil {
    public static com.torlanex.library.base.utils.LoadImageUtil initialize() {
        return null;
    }
    public java.util.List<java.lang.String> getImageNetWorkList(String arg0) {
        return null;
    }
}
