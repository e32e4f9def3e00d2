package com.dortario.util;

import java.util.List;
public class IntConverter {
    public java.lang.String convertToDatabaseValue(java.util.List<java.lang.Integer> arg0) {
        return null;
    }
}
