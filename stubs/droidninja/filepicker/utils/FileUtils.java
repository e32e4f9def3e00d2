// Stand-in for DroidNinja FilePicker's FileUtils (droidninja.filepicker, not served here): tells a
// document's kind by its file name's extension, ignoring case.
package droidninja.filepicker.utils;

import java.util.Locale;

/**
 * Compares the text after the last dot of the last path segment, lower-cased, with the given
 * extensions; a null path or a missing extension gives false.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isTxtFile(String path) {
        return hasExtension(path, "txt");
    }

    public static boolean isDocFile(String path) {
        return hasExtension(path, "doc", "docx");
    }

    public static boolean isExcelFile(String path) {
        return hasExtension(path, "xls", "xlsx");
    }

    public static boolean isPPTFile(String path) {
        return hasExtension(path, "ppt", "pptx");
    }

    public static boolean isPDFFile(String path) {
        return hasExtension(path, "pdf");
    }

    private static boolean hasExtension(String path, String... extensions) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return false;
        }
        String extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String candidate : extensions) {
            if (candidate.equals(extension)) {
                return true;
            }
        }
        return false;
    }
}
