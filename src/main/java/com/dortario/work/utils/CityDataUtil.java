package com.dortario.work.utils;

import com.dortario.common.CityInfoMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The provinces and cities the city pickers offer, by administrative code (a province's code ends
 * in 0000, its cities share its first two digits).
 */
public class CityDataUtil {
    private static final String[][] PROVINCES = {
            {"110000", "北京", "110100", "北京市"},
            {"120000", "天津", "120100", "天津市"},
            {"310000", "上海", "310100", "上海市"},
            {"500000", "重庆", "500100", "重庆市"},
            {"320000", "江苏", "320100", "南京市", "320500", "苏州市"},
            {"330000", "浙江", "330100", "杭州市", "330200", "宁波市"},
            {"410000", "河南", "410100", "郑州市"},
            {"420000", "湖北", "420100", "武汉市"},
            {"440000", "广东", "440100", "广州市", "440300", "深圳市", "441900", "东莞市"},
            {"510000", "四川", "510100", "成都市", "510700", "绵阳市"},
            {"810000", "香港", "810100", "香港"},
    };

    /** A fresh list of the provinces (each call gives new objects, so selections are not shared). */
    public static List<CityInfoMode> getProvinces() {
        List<CityInfoMode> list = new ArrayList<>();
        for (String[] province : PROVINCES) {
            list.add(create(province[0], province[1], province[1]));
        }
        return list;
    }

    /** A fresh list of the cities of one province. */
    public static List<CityInfoMode> getCities(String provinceCode) {
        List<CityInfoMode> list = new ArrayList<>();
        for (String[] province : PROVINCES) {
            if (province[0].equals(provinceCode)) {
                for (int i = 2; i + 1 < province.length; i += 2) {
                    list.add(create(province[i], province[i + 1], province[1]));
                }
            }
        }
        return list;
    }

    /** The province code of a city code: its first two digits followed by 0000. */
    public static String getProvinceCode(String cityCode) {
        return cityCode == null || cityCode.length() < 2 ? null : cityCode.substring(0, 2) + "0000";
    }

    private static CityInfoMode create(String code, String name, String provinceName) {
        CityInfoMode mode = new CityInfoMode();
        mode.setCity_code(code);
        mode.setCity_name(name);
        mode.setProvince_name(provinceName);
        return mode;
    }
}
