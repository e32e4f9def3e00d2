/*
 * Reads the concrete subclass's type arguments through ViewBindingReflect: index 0 is the binding
 * class and index 1 the view model class. The view model is scoped to the fragment. A
 * BaseViewModel's loadingUI drives a progress dialog tied to the view's lifecycle. Because the
 * setup runs in onViewCreated, it repeats each time the view is recreated, for example when
 * returning from the back stack, and initFragmentData runs again too.
 */
package com.torlanex.library.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.torlanex.library.core.interfaces.LoadingView;

/**
 * Fragment counterpart of BaseActivity: the binding is inflated in onCreateView, and once the view
 * exists preActive, subscribeObserver and dataObserve run in that order.
 */
public abstract class BaseFragment<VB extends ViewBinding, VM extends ViewModel> extends Fragment implements View.OnClickListener {
    protected VB mViewBinding;
    protected VM mViewModel;
    protected LoadingView loadingView;
    /** The activity this fragment is attached to. */
    protected FragmentActivity baseActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // After super.onAttach the host is set, so requireActivity does not throw here.
        baseActivity = requireActivity();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Class<?> bindingClass = ViewBindingReflect.typeArgument(getClass(), BaseFragment.class, 0);
        // Without a resolvable binding type, Fragment's default is used: it inflates only a layout
        // id given to the constructor, and mViewBinding stays null.
        if (bindingClass == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        mViewBinding = (VB) ViewBindingReflect.inflate(bindingClass, inflater, container);
        return mViewBinding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<?> viewModelClass = ViewBindingReflect.typeArgument(getClass(), BaseFragment.class, 1);
        if (viewModelClass != null) {
            // Scoped to this fragment, the view model survives configuration changes and is not
            // shared with the activity or sibling fragments.
            mViewModel = (VM) new ViewModelProvider(this, getDefaultViewModelProviderFactory())
                    .get((Class<? extends ViewModel>) viewModelClass);
        }
        // A new dialog is created for each view, on the fragment's context.
        loadingView = new BaseActivity.DialogLoadingView(requireContext());
        if (mViewModel instanceof BaseViewModel) {
            ((BaseViewModel) mViewModel).loadingUI.observe(getViewLifecycleOwner(), show -> {
                // A null value counts as false and hides the dialog.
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
        // Runs last, so the binding, view model, listeners and observers are all ready.
        initFragmentData();
    }

    /** Loads the fragment's data once its view exists. */
    public void initFragmentData() {
    }

    protected abstract void preActive();

    protected abstract void subscribeObserver();

    /**
     * Optional here, unlike in BaseActivity, so subclasses may omit it.
     */
    protected void dataObserve() {
    }

    /** Makes this fragment the click listener of the views. */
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

    @Override
    public void onDestroyView() {
        // Dismisses a dialog still showing before the view goes away, so it does not remain on
        // screen.
        if (loadingView != null) {
            loadingView.hideLoading();
        }
        super.onDestroyView();
    }
}
