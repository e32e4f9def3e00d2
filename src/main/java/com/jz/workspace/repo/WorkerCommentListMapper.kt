/*
 * Unwraps a paged comment-list response into its plain list, giving an empty list when the
 * response data or its list is null.
 */
package com.jz.workspace.repo

import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.workspace.ui.labor.bean.LaborCommentListBean
import io.reactivex.functions.Function

internal object WorkerCommentListMapper : Function<RespRoot<PagedListResult<LaborCommentListBean>>, List<LaborCommentListBean>> {
    override fun apply(it: RespRoot<PagedListResult<LaborCommentListBean>>): List<LaborCommentListBean> {
        return it.data?.list ?: emptyList()
    }
}
