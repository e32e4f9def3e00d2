/*
 * A lazily created shared instance that turns image items into path lists and passes grid-view
 * image previews on to the sign module's LoadImageUtil.
 */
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
    public java.util.List<String> getImageList(java.util.List<com.dortario.common.ImageItem> imageItems) {
        // Null input gives an empty list, never null; each item's imagePath is copied as it is,
        // including a null path.
        List<String> list = new ArrayList<>();
        if (imageItems != null) {
            for (com.dortario.common.ImageItem item : imageItems) {
                list.add(item.imagePath);
            }
        }
        return list;
    }
    public void loadGridViewImage(android.app.Activity activity, com.hitomi.tilibrary.transfer.Transferee transferee, int index, java.util.List<java.lang.String> imageList, android.widget.GridView gridView, int gridViewId, boolean longClick) {
        // Forwards every argument unchanged to the shared instance of
        // com.jz.sign.utils.LoadImageUtil.
        com.jz.sign.utils.LoadImageUtil.initialize().loadGridViewImage(activity, transferee, index, imageList, gridView, gridViewId, longClick);
    }
}
