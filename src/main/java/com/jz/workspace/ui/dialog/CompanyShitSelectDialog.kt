/*
 * Generic multi-select dialog: subclasses supply the title, an Observable of options, a default
 * "all" entry and a key per option. show starts the load and places the loaded options after the
 * default at index 0. Selection lives only in selectedKeys: an option is checked when its key is
 * in the set, and the default is checked when the set is empty. Tapping the default, or the
 * bottom-left button, clears the set. Confirm returns the selected options, or one new default
 * when none are selected. initIntentData should run before show, because some load implementations
 * read groupIdBean.
 */
package com.jz.workspace.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.basic.recyclerview.listener.RecyclerViewListenTools
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.ui.labor.adapter.CompanyProjectListSelectAdapter
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import com.jz.workspace.ui.labor.bean.ListShitBean
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceDialogShitSelectBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 筛选条件的多选弹窗：第一项为“全部”，选“全部”时清空其它选项；确定时回传选中的选项（没有选中时回传“全部”）
 */
abstract class CompanyShitSelectDialog<T : ListShitBean>(context: Context) : CompanyRightToLeftBaseDialog(context) {

    protected val groupIdBean = WorkSpaceGroupIdBean()
    private val items = mutableListOf<T>()
    /**
     * Rows shown in the adapter never write selection back; they are rebuilt from this set each
     * time.
     */
    private val selectedKeys = LinkedHashSet<Any?>()
    private var sure: ((MutableList<T>) -> Unit)? = null
    private var disposable: Disposable? = null
    private val adapter = CompanyProjectListSelectAdapter(context, emptyList())

    /** 标题 */
    abstract val title: String

    /** 加载可选项（不含“全部”） */
    abstract fun load(): Observable<List<T>>

    /** “全部”选项 */
    abstract fun createDefault(): T

    /** 用于判断是否同一选项 */
    abstract fun keyOf(item: T): Any?

    fun initIntentData(bundle: Bundle): CompanyShitSelectDialog<T> {
        groupIdBean.initIntentData(bundle)
        return this
    }

    fun setSelectData(select: List<T>): CompanyShitSelectDialog<T> {
        selectedKeys.clear()
        // Default entries are skipped, so a list holding only "all" leaves the set empty, which is
        // the all-selected state.
        select.filter { !it.isDefault() }.forEach { selectedKeys.add(keyOf(it)) }
        return this
    }

    fun setSureResult(sure: (MutableList<T>) -> Unit): CompanyShitSelectDialog<T> {
        this.sure = sure
        return this
    }

    override fun getContentView(): View {
        val binding = WorkspaceDialogShitSelectBinding.inflate(LayoutInflater.from(context))
        binding.titleBar.setNavbarTitleText(title)
        binding.titleBar.setOnNavbarLeftClickListener { cancel() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Maps a row position straight to items; this works because showItems builds rows in the
        // same order as items.
        RecyclerViewListenTools.attach(binding.recyclerView, R.id.item_layout) { _: RecyclerView, i: Int, _: View ->
            items.getOrNull(i)?.let { onItemClick(it) }
            false
        }
        binding.bottomLayout.setLeftOnClickListener {
            selectedKeys.clear()
            showItems()
        }
        binding.bottomLayout.setRightOnClickListener { confirm() }
        return binding.root
    }

    override fun show() {
        super.show()
        // Disposes any earlier load, so a second show cannot have two results both rewriting
        // items.
        disposable?.dispose()
        disposable = load().observeOn(AndroidSchedulers.mainThread()).subscribe({
            items.clear()
            items.add(createDefault())
            items.addAll(it)
            showItems()
        }, {
            // A failed load still leaves the default row, so the list is not left empty.
            items.clear()
            items.add(createDefault())
            showItems()
        })
    }

    override fun dismiss() {
        super.dismiss()
        disposable?.dispose()
    }

    private fun confirm() {
        // Results come only from the loaded items, so a preset key with no loaded match is
        // dropped: keys {3, 7} with loaded ids 3 and 5 return only the option with id 3.
        val result = items.filter { !it.isDefault() && selectedKeys.contains(keyOf(it)) }.toMutableList()
        // Marks the returned options' own select flag, since nothing else sets it on items.
        result.forEach { it.changeSelect(true) }
        if (result.isEmpty()) result.add(createDefault())
        sure?.invoke(result)
    }

    private fun isChecked(item: T): Boolean =
        if (item.isDefault()) selectedKeys.isEmpty() else selectedKeys.contains(keyOf(item))

    private fun onItemClick(item: T) {
        if (item.isDefault()) {
            selectedKeys.clear()
        } else {
            val key = keyOf(item)
            // remove returns false when the key is absent, so one call toggles it: an absent key
            // is added and a present key is removed.
            if (!selectedKeys.remove(key)) selectedKeys.add(key)
        }
        showItems()
    }

    /** 每个选项一行：名称与是否勾选；第一行“全部”的 id 为 0 */
    private fun showItems() {
        // Rows are rebuilt on every change, and each row's id is its list position, so the first
        // row "all" has id 0 and the other rows do not carry the option's real id.
        adapter.addNewDataList(items.mapIndexed { index, item ->
            LaborListShitChildBean(item.itemName, index).apply { select = isChecked(item) }
        })
    }
}
