package com.dortario.mvp.model;

import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import io.reactivex.Observable;

/**
 * The requests of the view models as observables: the reply's values (one object, or a list when
 * isList) are emitted once; a failed request or a reply with state 0 ends in onError.
 */
public class HttpRequest {
    public static <T> Observable<T> commonRequest(String url, Class<?> clazz, boolean isList, RequestParams params) {
        return Observable.create(emitter -> CommonHttpRequest.commonRequest(null, url, clazz, isList, params, false,
                new CommonHttpRequest.CommonRequestCallBack<T>() {
                    @Override
                    public void onSuccess(T t) {
                        if (t != null) {
                            emitter.onNext(t);
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        emitter.onError(e != null ? e : new Exception(msg));
                    }
                }));
    }
}
