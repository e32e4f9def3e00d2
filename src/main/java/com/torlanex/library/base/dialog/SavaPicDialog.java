/*
 * Declares a single static method, sanFile, taking an activity and a file.
 */
package com.torlanex.library.base.dialog;

public class SavaPicDialog {
    public static void sanFile(android.app.Activity activity, java.io.File file) {
    }
}
