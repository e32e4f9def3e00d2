package com.torlanex.library.base.utils;

import java.util.List;
public class StrUtil {
    public static void jointPOIAddress(com.amap.api.services.core.PoiItem arg0) {
    }
    public static String jointStingList2(java.util.List<java.lang.String> arg0) {
        return null;
    }
}
