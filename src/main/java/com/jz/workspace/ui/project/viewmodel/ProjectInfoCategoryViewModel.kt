package com.jz.workspace.ui.project.viewmodel

import android.app.Application
import com.jz.workspace.base.WorkSpaceBaseViewModel

/**
 * 项目信息类别：只持有单位标识，供各设置入口使用
 */
class ProjectInfoCategoryViewModel(application: Application) : WorkSpaceBaseViewModel(application)
