/*
 * openLocalPdfSoft returns without using the activity or the file path.
 */
package com.dortario.util;

public class RepositoryUtil {
    public static void openLocalPdfSoft(android.app.Activity activity, String filePath) {
    }
}
