package com.torlanex.library.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the library view models: their requests end with the view model.
 */
public class BaseViewModel extends androidx.lifecycle.ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(android.app.Application application) {
    }

    /** Keeps the request until the view model ends. showLoading: the screens show no loading view of their own for it. */
    public void addRxBindingSubscribe(Disposable disposable, boolean showLoading) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
