package com.dortario.mvvm.project.fragment

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.torlanex.library.core.base.BaseFragment

/**
 * BaseFragment with the view model named first: the binding is inflated from VB and the view model
 * is taken from VM, then preActive, subscribeObserver and dataObserve run once the view exists.
 */
abstract class BaseViewModelFragment<VM : ViewModel, VB : ViewBinding> : BaseFragment<VB, VM>()
