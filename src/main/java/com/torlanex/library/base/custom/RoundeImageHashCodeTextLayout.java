package com.torlanex.library.base.custom;

public class RoundeImageHashCodeTextLayout {
    public void setView(String arg0, String arg1, int arg2) {
    }
}
