package com.jz.workspace.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.ui.labor.bean.ListShitBean
import com.torlanex.scaffold.navbar.ScaffoldNavbarView
import com.torlanex.workspaceimpl.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 筛选条件的多选弹窗：第一项为“全部”，选“全部”时清空其它选项；确定时回传选中的选项（没有选中时回传“全部”）
 */
abstract class CompanyShitSelectDialog<T : ListShitBean>(context: Context) : CompanyRightToLeftBaseDialog(context) {

    protected val groupIdBean = WorkSpaceGroupIdBean()
    private val items = mutableListOf<T>()
    private val selectedKeys = LinkedHashSet<Any?>()
    private var sure: ((MutableList<T>) -> Unit)? = null
    private var disposable: Disposable? = null
    private val adapter = ItemAdapter()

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
        select.filter { !it.isDefault() }.forEach { selectedKeys.add(keyOf(it)) }
        return this
    }

    fun setSureResult(sure: (MutableList<T>) -> Unit): CompanyShitSelectDialog<T> {
        this.sure = sure
        return this
    }

    override fun getContentView(): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(ContextCompat.getColor(context, R.color.scaffold_surface_bottom_light))
        val navbar = ScaffoldNavbarView(context)
        navbar.setNavbarTitleText(title)
        navbar.setOnNavbarLeftClickListener { cancel() }
        root.addView(navbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        root.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val bottom = LinearLayout(context)
        bottom.orientation = LinearLayout.HORIZONTAL
        bottom.addView(button("重置", R.color.scaffold_text_high_dark) {
            selectedKeys.clear()
            adapter.notifyDataSetChanged()
        }, LinearLayout.LayoutParams(0, dp(48), 1f))
        bottom.addView(button("确定", R.color.scaffold_primary) { confirm() }, LinearLayout.LayoutParams(0, dp(48), 1f))
        root.addView(bottom, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    override fun show() {
        super.show()
        disposable?.dispose()
        disposable = load().observeOn(AndroidSchedulers.mainThread()).subscribe({
            items.clear()
            items.add(createDefault())
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }, {
            items.clear()
            items.add(createDefault())
            adapter.notifyDataSetChanged()
        })
    }

    override fun dismiss() {
        super.dismiss()
        disposable?.dispose()
    }

    private fun confirm() {
        val result = items.filter { !it.isDefault() && selectedKeys.contains(keyOf(it)) }.toMutableList()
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
            if (!selectedKeys.remove(key)) selectedKeys.add(key)
        }
        adapter.notifyDataSetChanged()
    }

    private fun dp(value: Int): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()

    private fun button(text: String, colorRes: Int, onClick: () -> Unit): TextView = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 16f
        setTextColor(ContextCompat.getColor(context, colorRes))
        setOnClickListener { onClick() }
    }

    private inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.Holder>() {
        inner class Holder(root: LinearLayout, val tvName: TextView, val ivCheck: ImageView) : RecyclerView.ViewHolder(root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val root = LinearLayout(parent.context)
            root.orientation = LinearLayout.HORIZONTAL
            root.gravity = Gravity.CENTER_VERTICAL
            root.setPadding(dp(16), 0, dp(16), 0)
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52))
            val tvName = TextView(parent.context)
            tvName.textSize = 15f
            val ivCheck = ImageView(parent.context)
            root.addView(tvName, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            root.addView(ivCheck)
            return Holder(root, tvName, ivCheck)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val checked = isChecked(item)
            holder.tvName.text = item.itemName
            holder.tvName.setTextColor(
                ContextCompat.getColor(context, if (checked) R.color.scaffold_primary else R.color.scaffold_text_high_dark)
            )
            holder.ivCheck.setImageResource(
                if (checked) R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp else R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp
            )
            holder.itemView.setOnClickListener { onItemClick(item) }
        }
    }
}
