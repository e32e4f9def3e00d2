package com.jz.workspace.widget.fileuploadview

import android.app.Application
import com.jz.workspace.base.WorkSpaceBaseViewModel

/**
 * 带附件上传的页面的 ViewModel 基类
 */
open class BaseOssUploadViewModel(application: Application) : WorkSpaceBaseViewModel(application)
