/*
 * Checks Utils' string helpers. These are trailing-zero trimming of numbers, money with two
 * decimals, a message badge capped at 99, font-colour HTML wrapping, and turning relative paths
 * into full H5 addresses.
 */
package com.dortario.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void replaceZreoDropsTrailingZerosOfNumbersOnly() {
        assertEquals("8", Utils.replaceZreo("8.0"));
        assertEquals("8.5", Utils.replaceZreo("8.50"));
        // Text that is not a number passes through unchanged.
        assertEquals("小时 </font>", Utils.replaceZreo("小时 </font>"));
    }

    @Test
    public void moneyHasTwoDecimalsAndBadgeStopsAt99() {
        assertEquals("12.50", Utils.m2(12.5));
        assertEquals("99", Utils.setMessageCount(99));
        // 100 is the first count shown as "99+"; 99 itself is still printed as is.
        assertEquals("99+", Utils.setMessageCount(100));
    }

    @Test
    public void htmlColoursTheText() {
        assertEquals("<font color='#666666'>a</font>", Utils.getHtmlColor666666("a"));
    }

    @Test
    public void urlKeepsAddressesAndPutsPathsOnTheH5Host() {
        assertEquals("https://x.example/a", Utils.getUrl("https://x.example/a"));
        // A path starting with a slash is prefixed with the H5 host, while a full address is
        // returned unchanged.
        assertEquals("https://nm.workapp.example/my/info", Utils.getUrl("/my/info"));
    }
}
