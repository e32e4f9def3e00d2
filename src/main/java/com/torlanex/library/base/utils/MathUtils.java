/*
 * Each static method passes its string arguments, unchanged, to the method of the same name in
 * com.torlanex.scaffold.utils.MathUtils and returns that result. Rounding, scale, and the handling
 * of null or malformed numbers are therefore decided entirely by the scaffold class.
 */
package com.torlanex.library.base.utils;

/**
 * 以文字表示的数字做精确计算，由脚手架的MathUtils完成
 */
public class MathUtils {
    public static String divide(String a, String b, int scale) {
        return com.torlanex.scaffold.utils.MathUtils.divide(a, b, scale);
    }
    /**
     * The scale is left to the scaffold's two-argument divide.
     */
    public static String divide(String a, String b) {
        return com.torlanex.scaffold.utils.MathUtils.divide(a, b);
    }
    public static String multiply(String a, String b) {
        return com.torlanex.scaffold.utils.MathUtils.multiply(a, b);
    }
    public static String setScaleStr(String value, int scale) {
        return com.torlanex.scaffold.utils.MathUtils.setScaleStr(value, scale);
    }
    public static java.lang.String add(String a, String b) {
        return com.torlanex.scaffold.utils.MathUtils.add(a, b);
    }
    public static String numberFormatter(String value) {
        return com.torlanex.scaffold.utils.MathUtils.numberFormatter(value);
    }
    /**
     * Returns the scaffold's ordering of the two numeric strings, with the sign telling which is
     * larger.
     */
    public static int compareTo(String a, String b) {
        return com.torlanex.scaffold.utils.MathUtils.compareTo(a, b);
    }
    public static String subtract(String a, String b) {
        return com.torlanex.scaffold.utils.MathUtils.subtract(a, b);
    }
}
