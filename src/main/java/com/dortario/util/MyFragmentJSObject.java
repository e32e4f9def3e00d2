package com.dortario.util;

public class MyFragmentJSObject {
    public void clearState() {
    }
}
