package com.torlanex.library.base.utils;

/**
 * 以文字表示的数字做精确计算，由脚手架的MathUtils完成
 */
public class MathUtils {
    public static String divide(String arg0, String arg1, int arg2) {
        return com.torlanex.scaffold.utils.MathUtils.divide(arg0, arg1, arg2);
    }
    public static String divide(String arg0, String arg1) {
        return com.torlanex.scaffold.utils.MathUtils.divide(arg0, arg1);
    }
    public static String multiply(String arg0, String arg1) {
        return com.torlanex.scaffold.utils.MathUtils.multiply(arg0, arg1);
    }
    public static String setScaleStr(String arg0, int arg1) {
        return com.torlanex.scaffold.utils.MathUtils.setScaleStr(arg0, arg1);
    }
    public static java.lang.String add(String arg0, String arg1) {
        return com.torlanex.scaffold.utils.MathUtils.add(arg0, arg1);
    }
    public static String numberFormatter(String arg0) {
        return com.torlanex.scaffold.utils.MathUtils.numberFormatter(arg0);
    }
    public static int compareTo(String arg0, String arg1) {
        return com.torlanex.scaffold.utils.MathUtils.compareTo(arg0, arg1);
    }
    public static String subtract(String arg0, String arg1) {
        return com.torlanex.scaffold.utils.MathUtils.subtract(arg0, arg1);
    }
}
