package com.dortario.util;

import java.util.List;
public class LoadImageUtil {
    public static com.dortario.util.LoadImageUtil initialize() {
        return null;
    }
    public java.util.List<String> getImageList(java.util.List<com.dortario.common.ImageItem> arg0) {
        return null;
    }
}
