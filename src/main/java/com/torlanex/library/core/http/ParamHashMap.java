package com.torlanex.library.core.http;

public class ParamHashMap {
    public void add(String arg0, String arg1) {
    }
    public void put(String arg0, String arg1) {
    }
}
