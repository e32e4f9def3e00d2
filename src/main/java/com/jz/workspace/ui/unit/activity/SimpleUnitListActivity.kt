/*
 * Base screen for unit lists that use no view model. Subclasses supply a title and four Rx calls
 * (query, add, update and delete). This activity handles the paged pull-to-refresh list, the
 * navbar add button and a per-row action sheet. Results are observed on the main thread, and every
 * successful change calls load(1), so the list is fetched again from the first page instead of
 * being patched locally. All subscriptions go into one CompositeDisposable that is disposed in
 * onDestroy. groupId and classType are read from the intent on each access, and a missing extra
 * gives an empty string.
 */
package com.jz.workspace.ui.unit.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jz.common.utils.DialogUtils
import com.jz.workspace.bean.vo.UnitVo
import com.jz.workspace.ui.unit.adapter.UnitListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.torlanex.scaffold.popup.bottomsheet.ListCloseableTitleBottomSheetDialog
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityUnitListBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 单位设置的列表页：分页列表，右上角新增，点击一项修改名称、启用/停用、删除。
 * 参数 arg_group_id、arg_class_type
 */
abstract class SimpleUnitListActivity<T : UnitVo> : AppCompatActivity() {

    protected val groupId: String get() = intent.getStringExtra(UnitFragmentHostActivity.ARG_GROUP_ID).orEmpty()
    protected val classType: String get() = intent.getStringExtra(UnitFragmentHostActivity.ARG_CLASS_TYPE).orEmpty()

    private val disposables = CompositeDisposable()
    private val list = mutableListOf<T>()
    /**
     * The last page that loaded successfully. Load-more asks for page + 1, and this value only
     * advances in the success handler, so a page that failed is requested again next time.
     */
    private var page = 1
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Lazy so it is built once the activity exists; tapping a row opens showActions for that item.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { UnitListAdapter<T> { _, item -> showActions(item) } }

    abstract fun getUnitTitle(): String

    abstract fun query(page: Int, pageSize: Int): Observable<List<T>>

    abstract fun add(name: String): Observable<*>

    abstract fun update(item: T, name: String, status: Int): Observable<*>

    abstract fun delete(item: T): Observable<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WorkspaceActivityUnitListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navbar = binding.titleBar
        navbar.setNavbarTitleText(getUnitTitle())
        navbar.setOnNavbarLeftClickListener { finish() }
        navbar.setNavbarRightText("新增")
        // The entered name goes straight to add(), and run() reloads page 1 once the request
        // succeeds.
        navbar.setOnNavbarRightClickListener { DialogUtils.showInput(this, "新增" + getUnitTitle(), "") { run(add(it)) } }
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
        // The first fetch runs after the refresh listener is attached.
        load(1)
    }

    /**
     * With PAGE_SIZE 20, a page of 20 rows leaves load-more on, while a page of 7 turns it off, so
     * nothing past that page is requested.
     */
    private fun load(page: Int) {
        disposables.add(
            query(page, PAGE_SIZE).observeOn(AndroidSchedulers.mainThread()).subscribe({
                this.page = page
                // Page 1 replaces the list; later pages are appended.
                if (page == 1) list.clear()
                list.addAll(it)
                // A copy is submitted because ListAdapter ignores a list instance it already
                // holds, so passing the same mutable list again would not update the rows.
                adapter.submitList(list.toList())
                // Both finish calls are made because either gesture may have started this load.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                refreshLayout.setEnableLoadMore(it.size >= PAGE_SIZE)
            }, {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                toast(it)
            })
        )
    }

    /** 执行修改，成功后回到第一页重新加载 */
    private fun run(request: Observable<*>) {
        // Only success triggers the reload; a failed change leaves the list as it is and shows a
        // toast.
        disposables.add(
            request.observeOn(AndroidSchedulers.mainThread()).subscribe({ load(1) }, { toast(it) })
        )
    }

    private fun toast(throwable: Throwable) {
        // Falls back to a generic text when the throwable has no message.
        Toast.makeText(this, throwable.message ?: "请求失败", Toast.LENGTH_SHORT).show()
    }

    private fun showActions(item: T) {
        // A missing status counts as enabled. The value read here is passed unchanged with a
        // rename, so renaming never changes the status.
        val status = item.readStatus() ?: UnitListAdapter.STATUS_ENABLE
        // Every value except STATUS_DISABLE (2) counts as enabled, and this choice sets the label
        // of the second action.
        val enabled = status != UnitListAdapter.STATUS_DISABLE
        ListCloseableTitleBottomSheetDialog.Builder { ListCloseableTitleBottomSheetDialog<String>(this) }
            .setList(listOf("修改名称", if (enabled) "停用" else "启用", "删除"))
            .setOnItemName { _, action -> action }
            .setOnClickItem { which, _ ->
                val name = item.readUnitName()?.toString().orEmpty()
                // which is the index in the list given to setList: 0 renames, 1 toggles and 2
                // deletes, so the two must stay in the same order.
                when (which) {
                    0 -> DialogUtils.showInput(this, "修改" + getUnitTitle(), name) { run(update(item, it, status)) }
                    // The toggle keeps the current name and swaps the status; for example, status
                    // 2 is sent as 1.
                    1 -> run(update(item, name, if (enabled) UnitListAdapter.STATUS_DISABLE else UnitListAdapter.STATUS_ENABLE))
                    // Deleting asks for a second confirmation first.
                    2 -> TextContentDoubleContainedButtonDialog.Builder { TextContentDoubleContainedButtonDialog(this) }
                        .setContentText("确定删除吗？")
                        .setBottomStartBtText("取消")
                        .setBottomEndBtText("删除")
                        .setOnDialogViewClickListener { popup, view ->
                            if (view.id == R.id.bt_bottom_end) run(delete(item))
                            // Either button dismisses the popup, but only the end button deletes.
                            popup.dismissPopup()
                        }
                        .build()
                        .show()
                }
            }
            .setTitleText(item.readUnitName())
            .build()
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending requests so their handlers no longer reach the views of a
        // finished activity.
        disposables.dispose()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
