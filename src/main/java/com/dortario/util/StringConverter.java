package com.dortario.util;

import java.util.List;
public class StringConverter {
    public java.lang.String convertToDatabaseValue(java.util.List<java.lang.String> arg0) {
        return null;
    }
}
