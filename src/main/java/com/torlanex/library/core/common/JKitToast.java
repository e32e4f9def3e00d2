/*
 * A static error(String) call that takes a message and does nothing.
 */
package com.torlanex.library.core.common;

public class JKitToast {
    public static void error(String message) {
    }
}
