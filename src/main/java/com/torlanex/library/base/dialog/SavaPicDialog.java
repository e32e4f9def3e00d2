package com.torlanex.library.base.dialog;

public class SavaPicDialog {
    public static void sanFile(android.app.Activity arg0, java.io.File arg1) {
    }
}
