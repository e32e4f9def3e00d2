/*
 * Lets a caller request the department tree; the tree is returned through the result listener it
 * passes in.
 */
package com.jz.workspace.ui.company.i

/**
 * 需要部门树时调用，结果通过 [LoadTreeResultListener] 返回
 */
interface LoadTreeListener {
    fun loadTree(result: LoadTreeResultListener)
}
