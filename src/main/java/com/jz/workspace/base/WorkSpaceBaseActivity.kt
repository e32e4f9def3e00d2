/*
 * Fixes the startup order for workspace activities. After the base onCreate, the unit identity
 * from the intent extras is loaded into the view model and the optional content view is set. Then
 * preActive, subscribeObserver and dataObserve run in that order, so each hook can rely on the
 * previous ones.
 */
package com.jz.workspace.base

import android.os.Bundle
import android.view.View
import com.torlanex.scaffold.keel.ui.activity.ArchActivity

/**
 * 工作台页面基类：创建 ViewModel 后把 intent 中的单位标识交给它，设置 [getContentView]，再依次调用
 * [preActive]、[subscribeObserver]、[dataObserve]。
 */
abstract class WorkSpaceBaseActivity<VM : WorkSpaceBaseViewModel> : ArchActivity<VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras the bundle is null, and the view model keeps its empty identity.
        mViewModel.initGroupIdClassType(intent.extras)
        getContentView()?.let { setContentView(it) }
        preActive()
        subscribeObserver()
        dataObserve()
    }

    /** 页面的视图；返回 null 时由子类自己 setContentView */
    protected open fun getContentView(): View? = null

    /** 初始化视图 */
    open fun preActive() {}

    /** 订阅数据 */
    open fun subscribeObserver() {}

    /** 加载数据 */
    open fun dataObserve() {}

    /** 当前单位标识的 Bundle，用于启动下一个页面 */
    fun createBundleInner(): Bundle = mViewModel.groupIdBean.createBundleInner()
}
