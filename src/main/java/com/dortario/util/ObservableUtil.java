package com.dortario.util;

import java.util.List;
public class ObservableUtil {
    public String getImagesFiles() {
        return null;
    }
    public static String getImagesFiles(java.util.List<java.lang.String> arg0) {
        return null;
    }
}
