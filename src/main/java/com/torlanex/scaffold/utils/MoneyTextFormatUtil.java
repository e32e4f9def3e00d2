/*
 * Formats amounts given as text or as a Number for display. Both routes end in the private format
 * step.
 */
package com.torlanex.scaffold.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额显示：千分位分隔、保留两位小数，如"1234.5"显示为"1,234.50"
 */
public class MoneyTextFormatUtil {

    private MoneyTextFormatUtil() {
    }

    /** 不是数字时原样返回，空时返回"0.00" */
    public static String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            return format(new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String formatAmount(Number amount) {
        if (amount == null) {
            return "0.00";
        }
        // Going through toString keeps a double such as 0.1 at 0.1 instead of its long binary
        // expansion.
        return format(new BigDecimal(amount.toString()));
    }

    private static String format(BigDecimal amount) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        // Rounding with setScale first makes the rule HALF_UP, so "2.345" shows as "2.35"; the
        // grouping and decimal symbols come from the default locale.
        return format.format(amount.setScale(2, RoundingMode.HALF_UP));
    }
}
