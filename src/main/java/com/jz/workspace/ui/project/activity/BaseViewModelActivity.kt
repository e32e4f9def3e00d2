package com.jz.workspace.ui.project.activity

import androidx.viewbinding.ViewBinding
import com.jz.workspace.base.WorkSpaceBaseActivity
import com.jz.workspace.base.WorkSpaceBaseViewModel

/**
 * 以 ViewBinding 为视图的工作台页面
 */
abstract class BaseViewModelActivity<VB : ViewBinding, VM : WorkSpaceBaseViewModel> : WorkSpaceBaseActivity<VM>()
