/*
 * Toasts a success message for each response whose code is 0 and passes every item on unchanged;
 * other codes and errors produce nothing here.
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
 * 成功提示：code 为 0 时提示。useServerMsg 为 true 且服务器给了 msg 时提示 msg，否则提示 successMsg。
 */
public class ResponseSuccessInfoPrinter<T extends BaseResponse<?>> implements ObservableTransformer<T, T> {

    @Nullable
    private final Context mContext;
    private final boolean mUseServerMsg;
    private final String mSuccessMsg;

    public ResponseSuccessInfoPrinter(@Nullable Context context, boolean useServerMsg, String successMsg) {
        this.mContext = context;
        this.mUseServerMsg = useServerMsg;
        this.mSuccessMsg = successMsg;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.doOnNext(response -> {
            if (response.getCode() != 0) {
                return;
            }
            // Example: useServerMsg true with an empty server msg falls back to mSuccessMsg;
            // useServerMsg false always uses mSuccessMsg.
            String msg = mUseServerMsg && !TextUtils.isEmpty(response.getMsg()) ? response.getMsg() : mSuccessMsg;
            // An empty or null chosen message suppresses the toast, so with no successMsg this
            // does nothing unless a server msg is used.
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            Context context = mContext != null ? mContext : AppGlobal.getInstance().getApplication();
            AndroidSchedulers.mainThread().scheduleDirect(() -> KtxKt.toastCommon(context, msg, true));
        });
    }
}
