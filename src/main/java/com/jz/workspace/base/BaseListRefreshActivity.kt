/*
 * Ties a paged list screen to BaseRefreshViewModel. preActive wires the recycler view and the
 * refresh layout, so pull-to-refresh calls refresh and load-more calls loadMore. The subclass
 * passes each loaded page back through callBackList, which reads the view model's page to choose
 * between replacing and appending. It must therefore run while the page still matches the request
 * that produced the list.
 */
package com.jz.workspace.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.torlanex.scaffold.adapter.base.BaseAppAdapter
import com.torlanex.scaffold.widget.ScaffoldMultipleStatusView

/**
 * 下拉刷新 + 加载更多的列表页：子类给出刷新控件、列表、适配器（和可选的状态视图），
 * 拿到数据后调用 [callBackList]。
 */
abstract class BaseListRefreshActivity<VM : BaseRefreshViewModel, T> : WorkSpaceBaseActivity<VM>() {

    /**
     * bindAdapter is called once, on first access, and the same adapter is reused after that. NONE
     * means no locking, so first access must come from a single thread.
     */
    private val listAdapter: BaseAppAdapter<T, *> by lazy(LazyThreadSafetyMode.NONE) { bindAdapter() }

    abstract fun bindRefreshLayout(): RefreshLayout

    abstract fun bindRecyclerView(): RecyclerView

    abstract fun bindAdapter(): BaseAppAdapter<T, *>

    open fun bindMultipleStatusView(): ScaffoldMultipleStatusView? = null

    override fun preActive() {
        val recyclerView = bindRecyclerView()
        // A layout manager the subclass already set is kept; only a missing one is replaced with a
        // vertical LinearLayoutManager.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(this)
        }
        recyclerView.adapter = listAdapter
        bindRefreshLayout().setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.loadMore()
            }
        })
    }

    /**
     * 第一页替换列表，之后的页追加；结束刷新状态，列表为空时显示空视图。
     */
    fun callBackList(list: List<T>?) {
        val refreshLayout = bindRefreshLayout()
        // Page 1 or lower counts as the first page, as after refresh resets it to 1. A null list
        // is treated as empty, so a null first page clears the list.
        if (mViewModel.page <= BaseRefreshViewModel.FIRST_PAGE) {
            listAdapter.addNewDataList(list ?: emptyList())
            refreshLayout.finishRefresh()
        } else {
            listAdapter.addData(list ?: emptyList())
            refreshLayout.finishLoadMore()
        }
        // The empty check uses the adapter's total count after the update. An empty later page
        // still shows content if earlier pages had items.
        bindMultipleStatusView()?.let {
            if (listAdapter.itemCount == 0) it.showEmpty() else it.showContent()
        }
    }
}
