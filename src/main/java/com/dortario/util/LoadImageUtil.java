package com.dortario.util;

import java.util.ArrayList;
import java.util.List;
public class LoadImageUtil {
    private static LoadImageUtil loadImageUtil;

    public static com.dortario.util.LoadImageUtil initialize() {
        if (loadImageUtil == null) {
            loadImageUtil = new LoadImageUtil();
        }
        return loadImageUtil;
    }
    /** The paths of the given images, in order. */
    public java.util.List<String> getImageList(java.util.List<com.dortario.common.ImageItem> arg0) {
        List<String> list = new ArrayList<>();
        if (arg0 != null) {
            for (com.dortario.common.ImageItem item : arg0) {
                list.add(item.imagePath);
            }
        }
        return list;
    }
    public void loadGridViewImage(android.app.Activity arg0, com.hitomi.tilibrary.transfer.Transferee arg1, int arg2, java.util.List<java.lang.String> arg3, android.widget.GridView arg4, int arg5, boolean arg6) {
        com.jz.sign.utils.LoadImageUtil.initialize().loadGridViewImage(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
    }
}
