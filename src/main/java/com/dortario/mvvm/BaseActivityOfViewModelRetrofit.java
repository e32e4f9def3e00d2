package com.dortario.mvvm;

import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;
import com.torlanex.library.core.base.BaseActivity;

/**
 * Screen with a view binding and a view model whose setup runs in steps: the child bindings, the
 * intent data, the views, the click listeners and then the observers.
 */
public abstract class BaseActivityOfViewModelRetrofit<VB extends ViewBinding, VM extends ViewModel> extends BaseActivity<VB, VM> {

    /**
     * initData runs before initView, so a screen that finishes for lack of data does so before any
     * view is set up.
     */
    @Override
    protected void preActive() {
        initChildViewBind();
        initData();
        initView();
        setViewOnClick();
    }

    @Override
    protected void dataObserve() {
    }

    protected abstract void initChildViewBind();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void setViewOnClick();

    /** Shows the text in the title bar's title. */
    public void setTextTitle(int resId) {
        TextView title = findViewById(R.id.title);
        if (title != null) {
            title.setText(resId);
        }
    }
}
