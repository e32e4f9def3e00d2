/*
 * Adapts a request built with xUtils 3 parameters to the app's CommonHttpRequest, which takes the
 * lidroid RequestParams instead. Headers, body parameters and query-string parameters are copied
 * across, the address is passed as params.getUri(), and the reply is handed to the library's own
 * callback.
 */
package com.torlanex.lib.network.request;

import android.content.Context;

import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.torlanex.lib.network.listener.CommonRequestCallBack;

import org.xutils.common.util.KeyValue;

/**
 * The library's requests: the xUtils 3 parameters (address, headers, body) are sent through the
 * app's CommonHttpRequest, and its reply (one object, or a list when isList) comes back to the
 * callback.
 */
public class CommonsHttpRequest {
    public static <T> void commonRequest(Context context, Class<?> clazz, boolean isList, org.xutils.http.RequestParams params,
                                         boolean showLoading, CommonRequestCallBack<T> callBack) {
        com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
        // Values go through getValueStrOrEmpty, so a null value is sent as an empty string rather
        // than left out.
        for (KeyValue header : params.getHeaders()) {
            requestParams.addHeader(header.key, header.getValueStrOrEmpty());
        }
        for (KeyValue body : params.getBodyParams()) {
            requestParams.addBodyParameter(body.key, body.getValueStrOrEmpty());
        }
        // Query-string parameters are added to the same body parameter set as the body parameters
        // above.
        for (KeyValue query : params.getQueryStringParams()) {
            requestParams.addBodyParameter(query.key, query.getValueStrOrEmpty());
        }
        CommonHttpRequest.commonRequest(context, params.getUri(), clazz, isList, requestParams, showLoading,
                new CommonHttpRequest.CommonRequestCallBack<T>() {
                    @Override
                    public void onSuccess(T t) {
                        // A null callback is allowed; the reply is then dropped.
                        if (callBack != null) {
                            callBack.onSuccess(t);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        if (callBack != null) {
                            callBack.onFailure(msg);
                        }
                    }
                });
    }
}
