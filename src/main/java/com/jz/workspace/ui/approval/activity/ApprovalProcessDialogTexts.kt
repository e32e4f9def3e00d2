package com.jz.workspace.ui.approval.activity

/** 退出流程编辑时的确认文字 */
const val P_S_EXIT_EDIT = "退出后，修改的内容将不会保存，确定退出吗？"

/** 不显示的文字 */
val NONE: String? = null
