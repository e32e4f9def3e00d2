/*
 * Builds the screen's binding and view model from the subclass's type arguments during onCreate,
 * then calls interactive. The binding comes from the static inflate(LayoutInflater) of the second
 * type argument and becomes the content view. The view model comes from a ViewModelProvider whose
 * factory calls the first type argument's constructor that takes an Application.
 */
package com.torlanex.library.base.activity;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Library screen with a view model (T) and a view binding (T1), both made from the type
 * arguments before interactive runs.
 */
public abstract class BaseActivityOfViewModel<T extends ViewModel, T1 extends ViewBinding> extends BaseActivity {
    protected T mViewModel;
    protected T1 mViewBinding;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Works only when the concrete class directly extends this one with actual type arguments;
        // otherwise getGenericSuperclass is no ParameterizedType, or types[1] is no Class, and the
        // cast fails.
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        try {
            mViewBinding = (T1) ((Class<?>) types[1]).getMethod("inflate", android.view.LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        setContentView(mViewBinding.getRoot());
        Application application = getApplication();
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <V extends ViewModel> V create(@NonNull Class<V> modelClass) {
                try {
                    // A view model without a public constructor taking Application fails here with
                    // IllegalStateException.
                    return modelClass.getConstructor(Application.class).newInstance(application);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }).get((Class<T>) types[0]);
        interactive();
    }

    /** Sets up the screen once the binding shows and the view model exists. */
    protected abstract void interactive();
}
