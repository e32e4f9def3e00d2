package com.torlanex.library.core.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jz.basic.keel.bean.TipsPacked;
import com.jz.basic.keel.processor.LoadingCountProcessor;
import com.jz.basic.keel.processor.TipsProcessor;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * View model of the core screens: loading and empty state for the screen, the page being requested
 * and the requests in flight, which end with the view model.
 */
public class BaseViewModel extends AndroidViewModel implements LoadingCountProcessor, TipsProcessor {
    public MutableLiveData<Boolean> loadingUI = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyUI = new MutableLiveData<>();
    private int currentPage = 1;
    /** Requests in flight that show the loading view; loadingUI shows while it is above 0. */
    private int loadingCount;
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

    @Override
    public void showTips(@NonNull TipsPacked tipsPacked) {
        showToastUI(tipsPacked.getMsg() == null ? null : tipsPacked.getMsg().toString());
    }

    @Override
    public synchronized void increaseLoadingCount() {
        loadingCount++;
        showLoadingUI(true);
    }

    @Override
    public synchronized void decreaseLoadingCount() {
        if (loadingCount > 0) {
            loadingCount--;
        }
        if (loadingCount == 0) {
            showLoadingUI(false);
        }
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

    /** Disposes the request kept under key, if any, and forgets it. */
    public void disposeSubscribe(String key) {
        Disposable old = disposables.remove(key);
        if (old != null && !old.isDisposed()) {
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
