/*
 * Workspace fragments take their view from getContentView. Once the view exists, the fragment may
 * refresh the view model's unit identity from its arguments, then runs preActive,
 * subscribeObserver and dataObserve in that order.
 */
package com.jz.workspace.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jz.workspace.constance.WorkSpaceConstance
import com.torlanex.scaffold.keel.ui.fragment.ArchFragment

/**
 * 工作台 Fragment 基类：视图由 [getContentView] 提供；视图创建后把 arguments 中的单位标识交给
 * ViewModel，再依次调用 [preActive]、[subscribeObserver]、[dataObserve]。
 */
abstract class WorkSpaceBaseFragment<VM : WorkSpaceBaseViewModel> : ArchFragment<VM>() {

    abstract fun getContentView(): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Called on every view creation, which can happen more than once in a fragment's life, so
        // the view must be usable each time.
        return getContentView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 只有带了单位标识的 arguments 才覆盖（和 Activity 共用的 ViewModel 已由 Activity 填充）
        arguments?.takeIf { it.containsKey(WorkSpaceConstance.GROUP_ID) }?.let {
            mViewModel.initGroupIdClassType(it)
        }
        // The hooks run after the identity step, so they can already read groupId and classType
        // from the view model.
        preActive()
        subscribeObserver()
        dataObserve()
    }

    open fun preActive() {}

    open fun subscribeObserver() {}

    open fun dataObserve() {}

    /** 把当前单位标识带给下一页 */
    fun createBundleInner(): Bundle = mViewModel.groupIdBean.createBundleInner()
}
