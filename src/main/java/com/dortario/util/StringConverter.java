package com.dortario.util;

import java.util.List;
public class StringConverter {
    public void convertToDatabaseValue(java.util.List<java.lang.String> arg0) {
    }
}
