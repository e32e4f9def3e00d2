package com.torlanex.library.base.adapter;

/** The grid of a record's images, one image a cell (the same grid as the sign-in module's). */
public class CheckHistoryImageAdapter extends com.jz.sign.adapter.CheckHistoryImageAdapter {
    public CheckHistoryImageAdapter(android.app.Activity activity, java.util.List<String> list) {
        super(activity, list);
    }
}
