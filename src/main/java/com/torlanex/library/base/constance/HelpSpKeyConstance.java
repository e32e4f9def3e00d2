/*
 * getId returns 0 for every key; the key itself is not read.
 */
package com.torlanex.library.base.constance;

public class HelpSpKeyConstance {
    public static int getId(String key) {
        return 0;
    }
}
