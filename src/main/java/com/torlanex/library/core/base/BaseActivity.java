package com.torlanex.library.core.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.torlanex.library.core.interfaces.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen with a view binding and a view model, both taken from the type arguments. onCreate sets the
 * binding's root as content and then calls preActive (read the extras, set up the views),
 * subscribeObserver (listeners and observers) and dataObserve (first load). The view model's
 * loading state shows the loading view.
 */
public abstract class BaseActivity<VB extends ViewBinding, VM extends ViewModel> extends AppCompatActivity implements View.OnClickListener {
    private final List<BroadcastReceiver> localReceivers = new ArrayList<>();
    protected VB mViewBinding;
    protected VM mViewModel;
    protected LoadingView loadingView;
    /** A local-broadcast receiver the screen keeps, registered through registerLocal. */
    protected BroadcastReceiver receiver;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> bindingClass = ViewBindingReflect.typeArgument(getClass(), BaseActivity.class, 0);
        if (bindingClass != null) {
            mViewBinding = (VB) ViewBindingReflect.inflate(bindingClass, getLayoutInflater(), null);
            setContentView(mViewBinding.getRoot());
        }
        ImmersionBar immersionBar = createImmersionBar();
        if (immersionBar != null) {
            immersionBar.init();
        }
        Class<?> viewModelClass = ViewBindingReflect.typeArgument(getClass(), BaseActivity.class, 1);
        if (viewModelClass != null) {
            mViewModel = (VM) new ViewModelProvider(this, getDefaultViewModelProviderFactory())
                    .get((Class<? extends ViewModel>) viewModelClass);
        }
        loadingView = createLoadingView();
        if (mViewModel instanceof BaseViewModel) {
            ((BaseViewModel) mViewModel).loadingUI.observe(this, show -> {
                if (Boolean.TRUE.equals(show)) {
                    loadingView.showLoading();
                } else {
                    loadingView.hideLoading();
                }
            });
        }
        preActive();
        subscribeObserver();
        dataObserve();
    }

    /** The status and navigation bar style of this screen; null keeps the theme's. */
    public ImmersionBar createImmersionBar() {
        return null;
    }

    protected abstract void preActive();

    protected abstract void subscribeObserver();

    protected abstract void dataObserve();

    /**
     * A loading view of its own, for a part of the screen that loads apart from the rest.
     */
    protected LoadingView createLoadingView() {
        return new DialogLoadingView(this);
    }

    /** Makes this screen the click listener of the views. */
    protected void setOnClick(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /** The title bar's back: closes the screen. */
    public void onFinish(View view) {
        finish();
    }

    /** Registers the receiver for local broadcasts until the screen ends. */
    public void registerLocal(BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        localReceivers.add(receiver);
    }

    @Override
    protected void onDestroy() {
        if (loadingView != null) {
            loadingView.hideLoading();
        }
        for (BroadcastReceiver receiver : localReceivers) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        localReceivers.clear();
        super.onDestroy();
    }

    /**
     * A small progress dialog; shown and hidden in pairs.
     */
    static class DialogLoadingView implements LoadingView {
        private final android.content.Context context;
        private Dialog dialog;

        DialogLoadingView(android.content.Context context) {
            this.context = context;
        }

        @Override
        public void showLoading() {
            if (dialog == null) {
                dialog = new Dialog(context);
                ProgressBar progressBar = new ProgressBar(context);
                dialog.setContentView(progressBar);
                dialog.setCancelable(false);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setGravity(Gravity.CENTER);
                }
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        @Override
        public void hideLoading() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
