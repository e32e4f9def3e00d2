package com.torlanex.library.core.exception;

/** A reply that the server refused: its error code and message. */
public class ParamException extends RuntimeException {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }
    public String getErrorMessage() {
        return errorMessage;
    }
    public ParamException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
    public ParamException() {
    }
}
