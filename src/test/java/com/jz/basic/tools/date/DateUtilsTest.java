/*
 * Checks DateUtils formatting and parsing under a fixed zone, including the values it returns for
 * input it cannot read.
 */
package com.jz.basic.tools.date;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DateUtilsTest {

    private TimeZone original;

    @Before
    public void setUp() {
        original = TimeZone.getDefault();
        // The default zone is JVM-wide, so it is pinned here for predictable results and restored
        // in tearDown to keep other tests unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(original);
    }

    @Test
    public void datesRoundTripThroughMillis() {
        long millis = DateUtils.string2Long("yyyy-MM-dd", "2024-03-05");
        assertEquals("2024-03-05", DateUtils.long2String("yyyy-MM-dd", millis));
        assertEquals("2024年03月05日", DateUtils.getCurrentYearMonthDayZh(millis));
        assertEquals(0, DateUtils.string2Long("yyyy-MM-dd", "not a date"));
    }

    @Test
    public void secondsTimestampsAreFormatted() {
        // Under the Shanghai zone the test expects 1709568000 seconds to fall on 2024/03/05; an
        // unparsable string and a birth value of 0 both give an empty string.
        assertEquals("2024/03/05", DateUtils.formatSecondsTimestampString("1709568000", "yyyy/MM/dd"));
        assertEquals("", DateUtils.formatSecondsTimestampString("x", "yyyy/MM/dd"));
        assertEquals("", DateUtils.getBirth(0));
    }
}
