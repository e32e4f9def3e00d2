/*
 * Shows one labor group's name, leader and members, fetched by two independent RxJava requests to
 * HrmRepository and rendered on the main thread. Both requests run again on every onResume, so
 * returning from the edit screen shows fresh data. All subscriptions are held in one
 * CompositeDisposable, which is disposed in onDestroy. The edit action appears only with the
 * manage flag and starts AddLaborGroupActivity with the most recently loaded detail.
 */
package com.jz.workspace.ui.labor.activity

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.repo.HrmRepository
import com.jz.workspace.ui.labor.adapter.LaborGroupMemberListAdapter
import com.jz.workspace.ui.labor.bean.LaborGroupDetailBean
import com.torlanex.scaffold.navbar.ScaffoldNavbarView
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityTitleInfoRecyclerBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 班组详情：班组名称、班组长和成员；管理员可修改班组
 */
@Route(path = "/workspace_impl/labor_group/detail")
class LaborGroupDetailActivity : AppCompatActivity() {

    /**
     * Filled from the intent extras in onCreate; its groupId and classType scope both requests.
     */
    private val groupIdBean = WorkSpaceGroupIdBean()
    private val repository = HrmRepository()
    private val disposables = CompositeDisposable()
    private val adapter = LaborGroupMemberListAdapter()
    private lateinit var navbar: ScaffoldNavbarView
    private lateinit var tvInfo: TextView
    private var detail: LaborGroupDetailBean? = null

    private val laborId: Int get() = intent.getIntExtra(EXTRA_LABOR_ID, 0)
    private val isManage: Boolean get() = intent.getBooleanExtra(EXTRA_IS_MANAGE, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        groupIdBean.initIntentData(intent.extras)
        val binding = WorkspaceActivityTitleInfoRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navbar = binding.titleBar
        navbar.setNavbarTitleText("班组详情")
        navbar.setOnNavbarLeftClickListener { finish() }
        if (isManage) {
            navbar.setNavbarRightText("修改")
            navbar.setOnNavbarRightClickListener {
                // If this is pressed before the detail arrives, every prefilled value is null, and
                // start encodes those as 0 or as a missing string.
                AddLaborGroupActivity.start(intent.extras, isEdit = true, laborId = laborId, name = detail?.name,
                    parentId = detail?.parent_id, leaderId = detail?.leader?.uid, leaderName = detail?.leader?.name)
            }
        }
        tvInfo = binding.tvInfo
        val recyclerView = binding.rvList
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Stays null until the detail loads; the detail callback then stores the leader's uid in
        // it.
        adapter.laborGroupId = null
        adapter.setPermission(isManage, true)
        recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        disposables.add(
            repository.getLaborGroupDetailData(groupIdBean.groupId, groupIdBean.classType, laborId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The two requests can finish in either order. This one only sets the title,
                    // the leader line and the adapter's leader uid, and it falls back to defaults
                    // when data is null.
                    detail = it.data
                    navbar.setNavbarTitleText(it.data?.name ?: "班组详情")
                    adapter.laborGroupId = it.data?.leader?.uid
                    tvInfo.text = "班组长：" + (it.data?.leader?.name ?: "无")
                }, { toast(it) })
        )
        // Only the first page is requested, with up to MEMBER_PAGE_SIZE (1000) members; a null
        // list becomes an empty one.
        disposables.add(
            repository.getLaborGroupMemberListData(groupIdBean.groupId, groupIdBean.classType, laborId, mapOf("pg" to 1, "pagesize" to MEMBER_PAGE_SIZE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ adapter.addNewDataList(it.data?.list.orEmpty()) }, { toast(it) })
        )
    }

    private fun toast(throwable: Throwable) {
        // A failure shows the throwable's message, or a generic text when there is none.
        Toast.makeText(this, throwable.message ?: "请求失败", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    companion object {
        const val EXTRA_LABOR_ID = "ID_INT"
        const val EXTRA_IS_MANAGE = "is_admin_or_creator"
        const val MEMBER_PAGE_SIZE = 1000

        @JvmStatic
        fun start(bundle: Bundle?, laborId: Int?, isManage: Boolean) {
            // A null laborId is sent as 0, and the laborId getter returns that 0 unchanged.
            ARouter.getInstance().build("/workspace_impl/labor_group/detail")
                .with(bundle)
                .withInt(EXTRA_LABOR_ID, laborId ?: 0)
                .withBoolean(EXTRA_IS_MANAGE, isManage)
                .navigation()
        }
    }
}
