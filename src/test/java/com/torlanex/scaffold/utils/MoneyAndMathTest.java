/*
 * Plain JUnit tests of the string-based amount and math helpers. They cover the thousands
 * separator and two decimals, division with rounding, a zero divisor, comparison of unparsable
 * input, and trimming and rounding of decimal strings.
 */
package com.torlanex.scaffold.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoneyAndMathTest {

    @Test
    public void amountGetsThousandsSeparatorAndTwoDecimals() {
        assertEquals("1,234.50", MoneyTextFormatUtil.formatAmount("1234.5"));
        // A null amount formats as "0.00", and text that is not a number comes back unchanged.
        assertEquals("0.00", MoneyTextFormatUtil.formatAmount((String) null));
        assertEquals("abc", MoneyTextFormatUtil.formatAmount("abc"));
    }

    @Test
    public void hundredthsAreDividedWithRounding() {
        // amounts travel in hundredths: "12345" shows as 123.45
        assertEquals("123.45", MathUtils.divide("12345", "100"));
        // 2/3 is 0.666… and rounds to 0.67 at two decimals.
        assertEquals("0.67", MathUtils.divide("2", "3"));
        // A zero divisor gives "0" rather than an exception.
        assertEquals("0", MathUtils.divide("5", "0"));
        assertEquals("1234", MathUtils.multiply("12.34", "100", 0));
    }

    @Test
    public void numbersAreComparedAndTrimmed() {
        assertEquals(1, MathUtils.compareTo("10", "9.5"));
        // Text that is not a number compares as smaller than any number, so the result is -1.
        assertEquals(-1, MathUtils.compareTo("x", "1"));
        // The trailing zero is trimmed: "12.50" becomes "12.5".
        assertEquals("12.5", MathUtils.numberFormatter("12.50"));
        // 2.5 at scale 0 becomes 3, so a half rounds up here. Half-even rounding would give 2.
        assertEquals("3", MathUtils.setScaleStr("2.5", 0));
    }
}
