package com.dortario.mvp.base;

import android.content.Context;

/**
 * A {@link BaseObserver} held by the screen that made the request.
 */
public class BaseContextObserver<T, A extends Context> extends BaseObserver<T> {
    protected final A context;

    public BaseContextObserver(A context, String errorMessage) {
        super(context, errorMessage);
        this.context = context;
    }
}
