package com.dortario.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the screens built on a presenter: the content is the view binding named as the second
 * type argument (or the layout of getLayoutId), the presenter from createPresenter is attached to
 * the screen, and then initDataAndEvents reads the extras and starts the first load. The title
 * bar's back text goes through onFinish.
 */
public abstract class BaseActivity<P extends BasePresenter, VB extends ViewBinding> extends com.torlanex.library.base.activity.BaseActivity {
    protected P mPresenter;
    protected VB viewBinding;

    protected abstract P createPresenter();

    protected abstract void initDataAndEvents();

    protected abstract int getLayoutId();

    protected boolean useViewBinding() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useViewBinding()) {
            viewBinding = (VB) inflateBinding();
            setContentView(viewBinding.getRoot());
        } else {
            setContentView(getLayoutId());
        }
        View back = findViewById(R.id.return_text);
        if (back != null) {
            back.setOnClickListener(this::onFinish);
        }
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initDataAndEvents();
    }

    private Object inflateBinding() {
        Type type = getClass().getGenericSuperclass();
        Class<?> current = getClass();
        while (!(type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseActivity.class)) {
            current = current.getSuperclass();
            type = current.getGenericSuperclass();
        }
        Type binding = ((ParameterizedType) type).getActualTypeArguments()[1];
        try {
            return ((Class<?>) binding).getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + binding, e);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
