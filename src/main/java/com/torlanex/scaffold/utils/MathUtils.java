/*
 * Does exact decimal arithmetic with BigDecimal on numbers held as strings. Each public method
 * parses its inputs through of and returns toPlainString, which never uses exponent notation.
 */
package com.torlanex.scaffold.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 以文字表示的数字做精确计算；不是数字的按0算
 */
public class MathUtils {

    /** 除法默认保留的小数位 */
    private static final int DEFAULT_SCALE = 2;

    private MathUtils() {
    }

    private static BigDecimal of(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            // Surrounding spaces are trimmed, so " 1.5 " parses as 1.5, while "1,000" fails to
            // parse and counts as zero.
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static String add(String a, String b) {
        return of(a).add(of(b)).toPlainString();
    }

    public static String subtract(String a, String b) {
        return of(a).subtract(of(b)).toPlainString();
    }

    public static String multiply(String a, String b) {
        // The product keeps the full scale of both inputs, so "1.10" times "2.5" gives "2.750".
        return of(a).multiply(of(b)).toPlainString();
    }

    /** 相乘后四舍五入保留scale位小数 */
    public static String multiply(String a, String b, int scale) {
        return of(a).multiply(of(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** 相除，四舍五入保留2位小数；除数为0时返回"0" */
    public static String divide(String a, String b) {
        return divide(a, b, DEFAULT_SCALE);
    }

    /** 相除，四舍五入保留scale位小数；除数为0时返回"0" */
    public static String divide(String a, String b, int scale) {
        BigDecimal divisor = of(b);
        // This check runs before dividing, because BigDecimal.divide throws on a zero divisor; an
        // unparsable divisor also counts as zero here.
        if (divisor.signum() == 0) {
            return "0";
        }
        // With the default scale, "2" over "3" gives "0.67" and "10" over "3" gives "3.33".
        return of(a).divide(divisor, scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static int compareTo(String a, String b) {
        // Scale is ignored, so "2.0" and "2" compare equal; the result is -1, 0 or 1.
        return of(a).compareTo(of(b));
    }

    /** 四舍五入保留scale位小数 */
    public static String setScaleStr(String value, int scale) {
        return of(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** 去掉小数末尾的0，如"12.50"为"12.5"，"3.00"为"3" */
    public static String numberFormatter(String value) {
        BigDecimal number = of(value);
        // A zero of any scale, such as "0.000", returns "0" directly.
        if (number.signum() == 0) {
            return "0";
        }
        // toPlainString keeps "1200" from coming out as "1.2E+3" after stripping its zeros.
        return number.stripTrailingZeros().toPlainString();
    }
}
