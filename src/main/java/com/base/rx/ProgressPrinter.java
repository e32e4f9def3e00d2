/*
 * Shows a non-cancelable spinner dialog while a subscription is active, and closes it when the
 * stream completes, errors or is disposed. apply wraps each subscription in defer, so every
 * subscriber gets its own dialog slot and its own lifecycle observer. The subscribe and finally
 * steps are both posted to the main thread. show resolves an Activity from the context. When a
 * LifecycleOwner is given and a dialog was shown, the owner's destroy event also dismisses it.
 * dismiss empties the slot before closing, so the destroy path and the finally path can both run
 * without closing twice.
 */
package com.base.rx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 订阅期间显示加载框，结束（完成、出错、取消）时关闭。
 * owner 不为空时，owner 销毁也关闭加载框。
 */
public class ProgressPrinter<T> implements ObservableTransformer<T, T> {

    /**
     * Unwrapped by findActivity; a null context or one with no Activity in its wrapper chain means
     * no dialog is shown.
     */
    @Nullable
    private final Context mContext;
    @Nullable
    private final LifecycleOwner mOwner;

    public ProgressPrinter(@Nullable Context context, @Nullable LifecycleOwner owner) {
        this.mContext = context;
        this.mOwner = owner;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // defer runs this block once per subscriber, so the holder and observer are never shared
        // between subscriptions.
        return Observable.defer(() -> {
        final Dialog[] holder = new Dialog[1];
        final DefaultLifecycleObserver observer = new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                dismiss(holder);
            }
        };
        return upstream
                .doOnSubscribe(disposable -> AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    // This task runs later on the main thread; if the subscriber disposed in the
                    // meantime, no dialog is opened.
                    if (disposable.isDisposed()) return;
                    holder[0] = show();
                    // The observer is registered only when a dialog actually opened, so a null
                    // show result leaves the owner untouched.
                    if (mOwner != null && holder[0] != null) {
                        mOwner.getLifecycle().addObserver(observer);
                    }
                }))
                .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    dismiss(holder);
                    if (mOwner != null) {
                        mOwner.getLifecycle().removeObserver(observer);
                    }
                }));
        });
    }

    @Nullable
    private Dialog show() {
        Activity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        return dialog;
    }

    private static void dismiss(Dialog[] holder) {
        Dialog dialog = holder[0];
        // Clearing the slot first makes a second call, from onDestroy or doFinally, find null and
        // do nothing.
        holder[0] = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The window was already gone with its activity.
            }
        }
    }

    @Nullable
    private static Activity findActivity(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
