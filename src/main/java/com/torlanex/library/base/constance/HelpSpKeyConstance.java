package com.torlanex.library.base.constance;

public class HelpSpKeyConstance {
    public static int getId(String arg0) {
        return 0;
    }
}
