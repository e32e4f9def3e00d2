package com.torlanex.library.core.observer;

import android.text.TextUtils;
import android.widget.Toast;

import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives a BaseResponse: code 0 goes to onSuccess, any other code or a failed request to
 * onFailure after the server's message is shown. With showLoading the view model's loading UI is
 * shown for the time of the request.
 */
public abstract class DataObserver<T> implements Observer<BaseResponse<T>> {
    private final BaseViewModel viewModel;
    private final boolean showLoading;

    public DataObserver(BaseViewModel viewModel, boolean showLoading) {
        this.viewModel = viewModel;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (viewModel != null) {
            viewModel.addDisposable(setHttpTag(), d);
            if (showLoading) {
                viewModel.showLoadingUI(true);
            }
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        hideLoading();
        if (response != null && response.getCode() == 0) {
            onSuccess(response);
        } else {
            String msg = response == null ? null : response.getMsg();
            showMessage(msg);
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

    private void showMessage(String msg) {
        if (viewModel != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(viewModel.getApplication(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** The key the request is kept under in the view model. */
    protected String setHttpTag() {
        return getClass().getName() + hashCode();
    }

    protected abstract void onSuccess(BaseResponse<T> response);

    protected void onFailure(Throwable throwable) {
    }
}
