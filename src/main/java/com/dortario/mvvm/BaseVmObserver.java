package com.dortario.mvvm;

import com.torlanex.library.base.BaseViewModel;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a view model's request: the value goes to onNext, a failed request to onFailure.
 */
public abstract class BaseVmObserver<T> extends DisposableObserver<T> {
    protected final BaseViewModel viewModel;

    public BaseVmObserver(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public void onFailure(Throwable e) {
    }
}
