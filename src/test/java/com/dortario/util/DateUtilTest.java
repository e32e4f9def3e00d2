/*
 * Checks DateUtil's date helpers. These are the lunar date text for a solar day, the number of
 * days in a month, two-digit padding, date formatting, and whether two dates lie within one month
 * of each other.
 */
package com.dortario.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void lunarDateOfAKnownDay() {
        // 2024-02-10 was the lunar new year.
        assertEquals("农历正月初一", DateUtil.getAccountLunarDate(2024, 2, 10));
        // The day before the lunar new year is the thirtieth of the last lunar month, so the
        // conversion has to cross the lunar year boundary.
        assertEquals("农历腊月三十", DateUtil.getAccountLunarDate(2024, 2, 9));
    }

    @Test
    public void monthDaysAndTwoDigitParts() {
        // 2024 is a leap year, so February has 29 days.
        assertEquals(29, DateUtil.getMonthDays(2024, 2));
        assertEquals("05", DateUtil.getStringDay(5));
        assertEquals("2024年01月05日", DateUtil.convertTime("2024-01-05"));
    }

    @Test
    public void rangeOfAtMostOneMonth() {
        assertTrue(DateUtil.dateInOneMonth("2024-01-05", "2024-02-05"));
        // One day past the same date in the next month is already out of range, so exactly one
        // month is the largest span accepted.
        assertFalse(DateUtil.dateInOneMonth("2024-01-05", "2024-02-06"));
    }
}
