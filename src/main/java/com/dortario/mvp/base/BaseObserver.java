package com.dortario.mvp.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives one request's result in onNext; a failure is shown as a short notice when a context
 * is given (with errorMessage when set, else the error's own message).
 */
public class BaseObserver<T> extends DisposableObserver<T> {
    private final Context context;
    private final String errorMessage;

    public BaseObserver(Context context, String errorMessage) {
        this.context = context;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        if (context == null) {
            return;
        }
        String msg = !TextUtils.isEmpty(errorMessage) ? errorMessage : e.getMessage();
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {
    }
}
