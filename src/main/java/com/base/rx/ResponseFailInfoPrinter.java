/*
 * Passes responses and errors through unchanged while toasting a failure message. A nonzero code
 * shows the server msg, and an error shows the exception message; each has a fixed fallback when
 * empty.
 */
package com.base.rx;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jz.common.KtxKt;
import com.jz.common.global.AppGlobal;
import com.torlanex.library.core.base.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 失败提示：code 不为 0 时提示服务器的 msg，出错时提示异常信息。数据与错误照常往下传。
 */
public class ResponseFailInfoPrinter<T extends BaseResponse<?>> implements ObservableTransformer<T, T> {

    @Nullable
    private final Context mContext;

    public ResponseFailInfoPrinter() {
        this(null);
    }

    public ResponseFailInfoPrinter(@Nullable Context context) {
        this.mContext = context;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
                .doOnNext(response -> {
                    // Only code 0 counts as success; any other value, negative included, triggers
                    // a toast.
                    if (response.getCode() != 0) {
                        print(TextUtils.isEmpty(response.getMsg()) ? "操作失败" : response.getMsg());
                    }
                })
                .doOnError(throwable -> print(TextUtils.isEmpty(throwable.getMessage()) ? "网络异常，请稍后重试" : throwable.getMessage()));
    }

    void print(String msg) {
        // Without a context the application is used. The toast is posted to the main thread
        // because doOnNext and doOnError run on whatever thread emits.
        Context context = mContext != null ? mContext : AppGlobal.getInstance().getApplication();
        AndroidSchedulers.mainThread().scheduleDirect(() -> KtxKt.toastCommon(context, msg, false));
    }
}
