package com.dortario.util;

import java.util.List;
public class LoadImageUtil {
    public static com.dortario.util.LoadImageUtil initialize() {
        return null;
    }
    public java.util.List<String> getImageList(java.util.List<com.dortario.common.ImageItem> arg0) {
        return null;
    }
    public void loadGridViewImage(android.app.Activity arg0, com.hitomi.tilibrary.transfer.Transferee arg1, int arg2, java.util.List<java.lang.String> arg3, android.widget.GridView arg4, int arg5, boolean arg6) {
    }
}
