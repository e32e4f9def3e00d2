package com.torlanex.library.core.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * View model of the core screens: loading and empty state for the screen, the page being requested
 * and the requests in flight, which end with the view model.
 */
public class BaseViewModel extends AndroidViewModel {
    public MutableLiveData<Boolean> loadingUI = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyUI = new MutableLiveData<>();
    private int currentPage = 1;
    private final Map<String, Disposable> disposables = new HashMap<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        subscribeEvent();
    }

    protected void subscribeEvent() {
    }

    public void showLoadingUI(boolean show) {
        loadingUI.postValue(show);
    }

    /** A short toast of the message, from any thread. */
    public void showToastUI(String message) {
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }

    public void showEmptyUI(boolean show) {
        emptyUI.postValue(show);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Keeps the request under its key; a request already kept under the key is disposed first.
     */
    public void addDisposable(String key, Disposable disposable) {
        Disposable old = disposables.put(key, disposable);
        if (old != null && old != disposable && !old.isDisposed()) {
            old.dispose();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        for (Disposable disposable : disposables.values()) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
    }
}
