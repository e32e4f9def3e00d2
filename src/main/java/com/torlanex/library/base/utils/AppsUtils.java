/*
 * Declares one static method, isClientTypePerson, with no parameters or result.
 */
package com.torlanex.library.base.utils;

public class AppsUtils {
    public static void isClientTypePerson() {
    }
}
