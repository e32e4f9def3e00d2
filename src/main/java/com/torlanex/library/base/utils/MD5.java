/*
 * A single static method, getMD5, that maps a string to a string.
 */
package com.torlanex.library.base.utils;

public class MD5 {
    public static String getMD5(String text) {
        return null;
    }
}
