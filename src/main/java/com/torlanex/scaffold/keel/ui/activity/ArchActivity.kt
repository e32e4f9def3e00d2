/*
 * Base activity. In onCreate it applies the optional status bar setup, creates the ViewModel
 * through the subclass, and connects the ViewModel's tips and loading count to a BasicUiHelper.
 * Only after that does it call subscribeData. onDestroy dismisses the loading dialog before the
 * activity is torn down.
 */
package com.torlanex.scaffold.keel.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.scaffold.keel.ui.BasicUiHelper
import com.torlanex.scaffold.keel.viewmodel.ArchAndroidViewModel

/**
 * 基础Activity：创建ViewModel，展示它发布的提示和加载框
 */
abstract class ArchActivity<VM : ArchAndroidViewModel> : AppCompatActivity() {

    protected lateinit var mViewModel: VM

    private var uiHelper: BasicUiHelper? = null

    protected abstract fun createViewModel(): VM

    /** 状态栏设置，返回null时不设置 */
    open fun createImmersionBar(): ImmersionBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the ViewModel exists, so createImmersionBar must not read mViewModel.
        createImmersionBar()?.init()
        mViewModel = createViewModel()
        // mViewModel is assigned before the helper subscribes to it and before subscribeData,
        // which may read it.
        uiHelper = BasicUiHelper(this, this).also { it.subscribeBasicData(mViewModel) }
        subscribeData()
    }

    /** 订阅ViewModel的数据 */
    protected open fun subscribeData() {
    }

    override fun onDestroy() {
        uiHelper?.onDestroy()
        super.onDestroy()
    }
}
