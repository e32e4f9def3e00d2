package com.torlanex.library.base.recyclerview;

public class SimpleSpaceDecoration {
    public SimpleSpaceDecoration(int arg0, int arg1) {
    }
    public SimpleSpaceDecoration(int arg0, int arg1, int arg2) {
    }
}
