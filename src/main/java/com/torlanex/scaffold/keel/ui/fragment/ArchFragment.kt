/*
 * Base fragment with the same setup as ArchActivity but no status bar step. onCreate creates the
 * ViewModel, binds it to a BasicUiHelper and then calls subscribeData. onDestroy dismisses the
 * loading dialog.
 */
package com.torlanex.scaffold.keel.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torlanex.scaffold.keel.ui.BasicUiHelper
import com.torlanex.scaffold.keel.viewmodel.ArchAndroidViewModel

/**
 * 基础Fragment：创建ViewModel，展示它发布的提示和加载框
 */
abstract class ArchFragment<VM : ArchAndroidViewModel> : Fragment() {

    protected lateinit var mViewModel: VM

    private var uiHelper: BasicUiHelper? = null

    protected abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = createViewModel()
        // The fragment itself is the lifecycle owner, so observers live until the fragment's
        // onDestroy rather than its view's. requireContext throws if the fragment is not attached.
        uiHelper = BasicUiHelper(requireContext(), this).also { it.subscribeBasicData(mViewModel) }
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
