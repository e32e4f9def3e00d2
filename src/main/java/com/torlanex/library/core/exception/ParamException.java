package com.torlanex.library.core.exception;

public class ParamException {
    public int getErrorCode() {
        return 0;
    }
    public String getErrorMessage() {
        return null;
    }
    public ParamException(int arg0, String arg1) {
    }
    public ParamException() {
    }
}
