// Stand-in for xUtils 2's HttpException (com.lidroid.xutils, not served here): the failure that
// HttpUtils hands to RequestCallBack.onFailure, carrying the HTTP status code when there is one.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    /** The HTTP status code, or 0 when the request never got a response. */
    private final int exceptionCode;

    public HttpException(Throwable throwable) {
        super(throwable);
        this.exceptionCode = 0;
    }

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }
}
