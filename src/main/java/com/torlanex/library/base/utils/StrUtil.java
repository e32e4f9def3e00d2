package com.torlanex.library.base.utils;

import java.util.List;
public class StrUtil {
    /** The place's address: province, city, district and street, skipping the empty parts. */
    public static String jointPOIAddress(com.amap.api.services.core.PoiItem item) {
        if (item == null) {
            return "";
        }
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{item.getProvinceName(), item.getCityName(), item.getAdName(), item.getSnippet()}) {
            if (part != null && !part.isEmpty() && address.indexOf(part) < 0) {
                address.append(part);
            }
        }
        return address.toString();
    }
    /** The items joined with "、" (com.dortario.util.StrUtil's join). */
    public static String jointStingList2(java.util.List<java.lang.String> list) {
        return com.dortario.util.StrUtil.jointStingList2(list);
    }
}
