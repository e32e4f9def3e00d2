/*
 * Handles a BaseV2Response request. Code 0 calls onSuccess. Another code or a null reply shows the
 * message as a toast, then calls onFailure with an ApiException. A failed stream calls onFailure
 * with its error.
 */
package com.torlanex.library.core.observer;

import android.text.TextUtils;
import android.widget.Toast;

import com.torlanex.library.core.base.BaseV2Response;
import com.torlanex.library.core.base.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * DataObserver for BaseV2Response replies.
 */
public abstract class DataV2Observer<T> implements Observer<BaseV2Response<T>> {
    private final BaseViewModel viewModel;
    private final boolean showLoading;

    public DataV2Observer(BaseViewModel viewModel) {
        this(viewModel, false);
    }

    public DataV2Observer(BaseViewModel viewModel, boolean showLoading) {
        this.viewModel = viewModel;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (viewModel != null) {
            // The key is unique to this observer instance, so reusing one observer for a new
            // request disposes the earlier one.
            viewModel.addDisposable(getClass().getName() + hashCode(), d);
            if (showLoading) {
                viewModel.showLoadingUI(true);
            }
        }
    }

    @Override
    public void onNext(BaseV2Response<T> response) {
        // Loading is hidden before dispatch, so it is already gone when onSuccess or onFailure
        // runs.
        hideLoading();
        if (response != null && response.getCode() == 0) {
            onSuccess(response);
        } else {
            String msg = response == null ? null : response.getMsg();
            if (viewModel != null && !TextUtils.isEmpty(msg)) {
                Toast.makeText(viewModel.getApplication(), msg, Toast.LENGTH_SHORT).show();
            }
            // A null reply is reported with code -1 and no message.
            onFailure(new ResponseHandler.ApiException(response == null ? -1 : response.getCode(), msg));
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        onFailure(e);
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (viewModel != null && showLoading) {
            viewModel.showLoadingUI(false);
        }
    }

    protected abstract void onSuccess(BaseV2Response<T> response);

    protected void onFailure(Throwable throwable) {
    }
}
