package com.dortario.util;

import java.util.List;
public class IntConverter {
    public void convertToDatabaseValue(java.util.List<java.lang.Integer> arg0) {
    }
}
