/*
 * Turns decimal text into a boxed Integer or Long, giving null instead of throwing for null,
 * blank, malformed or out-of-range input, and unboxes a nullable Float or Integer to zero.
 */
package com.jz.basic.tools;

public class NumberTools {

    @SuppressWarnings("unused")
    public static Integer safeParseInt(String source) {
        if (source == null) return null;
        if (source.trim().length() == 0) return null;
        // The whole string must be an optional sign followed by digits only, so " 12" or "1.5"
        // return null before parsing is tried.
        if (!source.matches("[-+]?\\d+")) return null;
        Integer reuslt = null;
        // A digit string beyond the int range, e.g. "3000000000", still passes the pattern; the
        // parse throws and null is returned.
        try {
            reuslt = Integer.parseInt(source);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return reuslt;
    }

    @SuppressWarnings("unused")
    public static Long safeParseLong(String source) {
        if (source == null) return null;
        if (source.trim().length() == 0) return null;
        if (!source.matches("[-+]?\\d+")) return null;
        Long reuslt = null;
        try {
            reuslt = Long.parseLong(source);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return reuslt;
    }

    @SuppressWarnings("unused")
    public static float safeParseNumber(Float source) {
        return source == null ? 0f : source;
    }

    @SuppressWarnings("unused")
    public static int safeParseNumber(Integer source) {
        return source == null ? 0 : source;
    }
}
