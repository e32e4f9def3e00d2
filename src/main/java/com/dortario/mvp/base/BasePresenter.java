package com.dortario.mvp.base;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

/**
 * The presenter of one screen: it sends the screen's requests and hands their replies to the
 * view, which is attached while the screen lives. Paged lists keep their page here: page 1 is a
 * fresh load, a later page is appended.
 */
public class BasePresenter<V> {
    protected V mView;
    protected int page = 1;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    /** The page of the list that the last request asked for. */
    public int getPage() {
        return page;
    }

    protected Context getContext() {
        return mView instanceof Context ? (Context) mView : Utils.getApp();
    }

    /** The signed-in user's request parameters, to which each request adds its own. */
    protected RequestParams params() {
        return RequestParamsToken.getExpandRequestParams(getContext());
    }

    /**
     * Sends the request; the reply's values (one object, or a list when isList) reach the callback
     * only while the view is attached. With showLoading the screen shows its loading dialog. The
     * screen itself is passed as the context only when withNotice, so a failure is also shown as
     * a short notice.
     */
    protected <T> void request(String url, Class<?> clazz, boolean isList, RequestParams params, boolean showLoading,
                               boolean withNotice, CommonHttpRequest.CommonRequestCallBack<T> callBack) {
        Context context = withNotice && mView instanceof Context ? (Context) mView : null;
        CommonHttpRequest.commonRequest(context, url, clazz, isList, params, showLoading && context != null,
                new CommonHttpRequest.CommonRequestCallBack<T>() {
                    @Override
                    public void onSuccess(T t) {
                        if (isViewAttached()) {
                            callBack.onSuccess(t);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        if (isViewAttached()) {
                            callBack.onFailure(e, msg);
                        }
                    }
                });
    }
}
