package com.torlanex.library.base.constance;

public class HelpSpKeyConstance {
    public static String getId(String arg0) {
        return null;
    }
}
