package com.torlanex.library.base.utils;

public class LoadImageUtil {
    public static void initialize() {
    }
}
