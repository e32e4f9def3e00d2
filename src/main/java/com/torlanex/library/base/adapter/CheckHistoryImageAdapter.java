package com.torlanex.library.base.adapter;

public class CheckHistoryImageAdapter {
    public CheckHistoryImageAdapter(android.app.Activity arg0, String arg1) {
    }
}
