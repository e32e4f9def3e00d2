package com.torlanex.library.base.utils;

import java.util.List;
public class StringConverter {
    public String convertToDatabaseValue(java.util.List<java.lang.String> arg0) {
        return null;
    }
    public StringConverter(String arg0) {
    }
    public StringConverter() {
    }
}
