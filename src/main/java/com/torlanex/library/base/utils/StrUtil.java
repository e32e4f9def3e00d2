package com.torlanex.library.base.utils;

public class StrUtil {
    public static void jointPOIAddress(com.amap.api.services.core.PoiItem arg0) {
    }
}
