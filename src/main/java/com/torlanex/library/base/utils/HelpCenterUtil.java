/*
 * Two string constants, each holding its own name as its value.
 */
package com.torlanex.library.base.utils;

public class HelpCenterUtil {
    public static final String PROJECT_INVOICE = "PROJECT_INVOICE";
    public static final String EDU = "EDU";
}
