// Stand-in for xUtils 2's RequestCallBack (com.lidroid.xutils, not served here). HttpUtils calls
// every method on the main thread: onStart before the request goes out, then onSuccess with the
// response body or onFailure with the error and its message.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public void onStart() {
    }

    /** Progress of the upload or download; HttpUtils reports none, so this stays as it is. */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
