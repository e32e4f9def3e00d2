package com.dortario.util.sfr;

public class RxStartActivityForResult {
    public static void from(android.app.Activity arg0) {
    }
}
