package com.torlanex.library.base.custom;

public class DividerItemDecoration {
    public DividerItemDecoration(android.app.Activity arg0, int arg1, int arg2, int arg3) {
    }
}
