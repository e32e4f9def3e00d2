/*
 * canCrop returns false for every activity, path and crop file.
 */
package com.dortario.util;

public class PhotoUtils {
    public static boolean canCrop(android.app.Activity activity, String path, java.io.File cropFile) {
        return false;
    }
}
