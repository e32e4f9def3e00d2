package com.dortario.util;

public class EditValueChangeHelper {
    public void addEditText(String arg0) {
    }
}
