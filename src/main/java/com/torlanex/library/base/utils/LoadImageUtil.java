package com.torlanex.library.base.utils;

import java.util.List;
public class LoadImageUtil {
    private static LoadImageUtil loadImageUtil;

    public static com.torlanex.library.base.utils.LoadImageUtil initialize() {
        if (loadImageUtil == null) {
            loadImageUtil = new LoadImageUtil();
        }
        return loadImageUtil;
    }
    /** The images' addresses, those without a host completed with the image host. */
    public java.util.List<java.lang.String> getImageNetWorkList(java.util.List<java.lang.String> list) {
        return com.jz.sign.utils.LoadImageUtil.initialize().getImageNetWorkList(list);
    }

    /** Opens the preview of the grid's images from the given index (the same preview as the sign-in module's). */
    public void loadGridViewImage(android.app.Activity context, com.hitomi.tilibrary.transfer.Transferee transferee, int index, List<String> stringList,
                                  android.widget.GridView gridView, int gridViewId, boolean longClick) {
        com.jz.sign.utils.LoadImageUtil.initialize().loadGridViewImage(context, transferee, index, stringList, gridView, gridViewId, longClick);
    }
}
