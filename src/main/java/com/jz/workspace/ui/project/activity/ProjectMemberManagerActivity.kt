/*
 * Shows a project's members page by page, with a name filter. First open, each edit of the search
 * text, pull to refresh and load more all go through load(page). load reads the trimmed search
 * text, requests one page for the groupId and classType from the intent, and applies the result on
 * the main thread. members collects all loaded pages, and the adapter gets a snapshot of it after
 * each reply. A sequence number drops replies from requests that a newer one has overtaken.
 */
package com.jz.workspace.ui.project.activity

import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jz.basic.tools.interfimpl.JgjTextWatcher
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.repo.WorkSpaceRepository
import com.jz.workspace.ui.companystructure.activity.CompanyStructureActivity
import com.jz.workspace.ui.companystructure.adapter.CompanyStructureMemberAdapter
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityProjectMemberManagerBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 项目成员：分页列表，可按名称搜索
 */
@Route(path = "/workspace_impl/project/member_manager")
class ProjectMemberManagerActivity : AppCompatActivity() {

    private val groupIdBean = WorkSpaceGroupIdBean()
    private val repository = WorkSpaceRepository()
    private val disposables = CompositeDisposable()
    private val members = mutableListOf<CompanyUserBean>()
    private val adapter = CompanyStructureMemberAdapter(members, CompanyStructureActivity.TYPE_SHOW).apply { setProject(true) }
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var etSearch: EditText
    /**
     * The last page applied successfully; load more asks for the page after it.
     */
    private var page = 1
    /**
     * Raised on every load. A reply is applied only if no later load has started since.
     */
    private var loadSeq = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        groupIdBean.initIntentData(intent.extras)
        val binding = WorkspaceActivityProjectMemberManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setOnNavbarLeftClickListener { finish() }
        etSearch = binding.etSearch
        etSearch.addTextChangedListener(object : JgjTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                load(1)
            }
        })
        refreshLayout = binding.refreshLayout
        val recyclerView = binding.rvList
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                load(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                load(page + 1)
            }
        })
        load(1)
    }

    private fun load(page: Int) {
        // Empty or whitespace-only text sends null instead of an empty keyword.
        val keyword = etSearch.text.toString().trim().ifEmpty { null }
        val seq = ++loadSeq
        disposables.add(
            repository.getProjectListMember(groupIdBean.groupId, groupIdBean.classType, page, PAGE_SIZE, keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // For example, typing two characters quickly starts loads 1 and 2. If reply 1
                    // arrives after reply 2, it is dropped, so older results cannot overwrite the
                    // newer list.
                    if (seq != loadSeq) return@subscribe
                    val list = it.data?.list.orEmpty()
                    // page advances only on success, so a failed load more retries the same next
                    // page.
                    this.page = page
                    // Page 1 replaces the list, and later pages are appended.
                    if (page == 1) members.clear()
                    members.addAll(list)
                    adapter.setFilterValue(keyword)
                    // toList passes a snapshot of all loaded pages, together with the keyword set
                    // just before it.
                    adapter.addNewDataList(members.toList())
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    // Load more stays enabled only while a full page comes back. For example, 20
                    // items keep it on and 19 turn it off, so a total that is an exact multiple of
                    // 20 costs one extra empty request.
                    refreshLayout.setEnableLoadMore(list.size >= PAGE_SIZE)
                }, {
                    // Failures from overtaken requests are ignored as well. Otherwise both
                    // spinners stop and the error message, or "请求失败", is shown.
                    if (seq != loadSeq) return@subscribe
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    Toast.makeText(this, it.message ?: "请求失败", Toast.LENGTH_SHORT).show()
                })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending requests from delivering results after the activity is
        // destroyed.
        disposables.dispose()
    }

    companion object {
        /**
         * Used both as the request size and as the threshold for keeping load more enabled.
         */
        const val PAGE_SIZE = 20

        @JvmStatic
        fun start(groupId: String?, classType: String?, companyId: String?) {
            // Navigates by the same path as the @Route annotation. The bundle carries the ids that
            // onCreate reads through initIntentData.
            ARouter.getInstance().build("/workspace_impl/project/member_manager")
                .with(WorkSpaceGroupIdBean.createBundle(groupId, null, classType, companyId))
                .navigation()
        }
    }
}
