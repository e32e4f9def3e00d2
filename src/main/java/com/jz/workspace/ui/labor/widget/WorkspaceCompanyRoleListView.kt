/*
 * Shows the group's roles from WorkSpaceRepository and lets the user pick one or several. Loading
 * runs loadData, then requestHttp, then finishRefresh, then changeSelectStatus: each fetched role
 * is marked selected if it is already in selectNewData. Clicks and the setExtend callbacks change
 * selectNewData, and changeSelectStatus then refreshes the empty text, the select-all flag and the
 * adapter. search filters the current mList off the main thread and goes through the same
 * finishRefresh path. Call setSelectData before loadData, since selection marks are only applied
 * while loading.
 */
package com.jz.workspace.ui.labor.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.workspaceimpl.R
import com.jz.basic.recyclerview.listener.RecyclerViewListenTools
import com.jz.workspace.repo.WorkSpaceRepository
import com.jz.workspace.ui.company.bean.RoleBean
import com.jz.workspace.ui.labor.adapter.CompanyRoleListSelectAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WorkspaceCompanyRoleListView : WorkspaceShitListBaseView<RoleBean> {
    constructor(context: Context) : this(context, null)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // The second callback adds or removes the toggled role from selectNewData to match its
        // isSelect flag, then refreshes the status.
        setExtend({ changeSelectStatus() }, {
            if (it.isSelect()) {
                selectNewData += it
            } else {
                selectNewData -= it
            }
            changeSelectStatus()
        })
        // The search bar is hidden, but requestHttp still reads its key.
        binding.searchLayout.visibility = View.GONE
        binding.titleLayout.setNavbarLeftLayout(com.torlanex.scaffold.R.layout.scaffold_navbar_back_view)
    }

    override fun loadData() {
        requestHttp()
    }

    private var mAdapter: CompanyRoleListSelectAdapter? = null
    override fun getTitle(): String = "选择角色"

    override fun finishRefresh(list: List<RoleBean>) {
        super.finishRefresh(list)
        changeSelectStatus()
    }

    fun setSingleSelect(mode: Boolean) {
        bottomViewStatus(mode)
        mAdapter?.selectSingleMode = mode
        mAdapter?.notifyDataSetChanged()
    }

    fun setSelectData(select: List<RoleBean>) {
        // A single entry that is null or the default role leaves the previous selection alone. For
        // example, [default] returns early, while [default, r2] replaces the selection.
        if (select.size == 1) {
            val selectFirst = select.getOrNull(0)
            if (selectFirst?.isDefault() != false) {
                //无数据
                return
            }
        }

        selectNewData.clear()
        selectNewData.addAll(select)
    }

    fun isSingle(): Boolean {
        return mAdapter?.selectSingleMode ?: false
    }

    override fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets the same mList instance that changeSelectStatus and search read.
        mAdapter = CompanyRoleListSelectAdapter(context, mList)
        binding.recyclerView.adapter = mAdapter
        RecyclerViewListenTools.attach(binding.recyclerView, R.id.item_layout) { _: RecyclerView, i: Int, view: View ->
            mAdapter?.let { adapter ->
                adapter.getItem(i)?.let {
                    if (view.id == R.id.item_layout) {
                        // The flag chooses which base-class click handler runs, and each handler
                        // is passed the single-select mode.
                        if (adapter.mutuallyExclusive) {
                            clickCallback(it, adapter.selectSingleMode)
                        } else {
                            clickCallbackMutuallyExclusive(it, adapter.selectSingleMode)
                        }
                        changeSelectStatus()
                    }
                }
            }
            false
        }
    }

    fun changeSelectStatus() {
        if (TextUtils.isEmpty(mAdapter?.searchKey)) {
            setNoDataTxt(defaultEmptyTxt)
        } else {
            setNoDataTxt("未搜索到匹配的数据")
        }
        // In single mode only the rows are redrawn, and the select-all and first-row syncing is
        // skipped.
        if (isSingle()) {
            mAdapter?.notifyDataSetChanged()
            return
        }

        val forall = selectNewData.size
        // With 5 rows, 4 or more selections set selectAll. An empty list gives -1, so even zero
        // selections set it.
        mAdapter?.selectAll = forall >= (mList.size - 1)
        if (mAdapter?.mutuallyExclusive == true) {
            // In mutually exclusive mode the first row's select flag follows whether anything is
            // selected.
            mList.getOrNull(0)?.changeSelect(forall > 0)
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun search(search: String?) {
        mAdapter?.searchKey = search ?: ""
        // The match is a case-sensitive substring test on itemName, and a null key keeps every
        // row. An error shows an empty list.
        val disposable = Observable
            .fromCallable {
                mList
                    .filter { search == null || it.itemName.contains(search) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                finishRefresh(it)
            }, {
                finishRefresh(mutableListOf())
            })
        addDisposable(disposable)

    }

    private fun requestHttp() {
        // The key is stored so that changeSelectStatus can pick between the default empty text and
        // the no-match text.
        val search = binding.searchLayout.mSearchKeyWork
        mAdapter?.searchKey = search
        val disposable = WorkSpaceRepository()
            .roleList(groupIdBean.groupId, groupIdBean.classType)
            .map { it.toMutableList() }
            .map { it: MutableList<RoleBean> ->
                it.forEach {
                    // This relies on RoleBean equality, so a role counts as selected only if an
                    // equal bean is in selectNewData.
                    it.changeSelect(selectNewData.contains(it))
                }
                it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                finishRefresh(it)
            }, {
                finishRefresh(mutableListOf())
            })
        addDisposable(disposable)
    }

    override fun enableLoad(): Boolean {
        return false
    }
}
