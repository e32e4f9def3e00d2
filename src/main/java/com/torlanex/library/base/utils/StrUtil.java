package com.torlanex.library.base.utils;

import java.util.List;
public class StrUtil {
    /** The place's address: province, city, district and street, skipping the empty parts. */
    public static String jointPOIAddress(com.amap.api.services.core.PoiItem arg0) {
        if (arg0 == null) {
            return "";
        }
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{arg0.getProvinceName(), arg0.getCityName(), arg0.getAdName(), arg0.getSnippet()}) {
            if (part != null && !part.isEmpty() && address.indexOf(part) < 0) {
                address.append(part);
            }
        }
        return address.toString();
    }
    /** The items joined with "、" (com.dortario.util.StrUtil's join). */
    public static String jointStingList2(java.util.List<java.lang.String> arg0) {
        return com.dortario.util.StrUtil.jointStingList2(arg0);
    }
}
