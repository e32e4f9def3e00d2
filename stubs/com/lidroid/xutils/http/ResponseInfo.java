// Stand-in for xUtils 2's ResponseInfo (com.lidroid.xutils, not served here): what a successful
// request hands to RequestCallBack.onSuccess; callers read the response body from `result`.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
