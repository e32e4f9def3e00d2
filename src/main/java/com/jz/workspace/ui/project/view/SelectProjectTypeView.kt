/*
 * Shows a single-choice list of project types under a navbar. Picking a row stores it, repaints
 * the list, reports it through onSelected and then calls onFinish so the host can close the panel.
 * setBaseInfo stores the group and class identifiers and starts a fetch through
 * WorkSpaceRepository. The result replaces the shared types list on the main thread, and the inner
 * adapter reads that list together with the current selection when binding. One Disposable holds
 * the request: it is disposed before each new fetch and on detach, and a later attach retries when
 * nothing was loaded. Callbacks left unset are skipped.
 */
package com.jz.workspace.ui.project.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.workspace.repo.WorkSpaceRepository
import com.jz.workspace.ui.project.bean.ProjectTypeBean
import com.torlanex.scaffold.navbar.ScaffoldNavbarView
import com.torlanex.workspaceimpl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 侧滑选择项目类型（单选）：选中后回调并关闭
 */
class SelectProjectTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both identifiers start empty and are replaced by setBaseInfo before every fetch, with nulls
     * stored as empty strings.
     */
    private var groupId: String = ""
    private var classType: String = ""
    /**
     * Current choice, matched to rows by id rather than by instance, so a bean passed to
     * setSelectedType highlights the equal row of a freshly loaded list.
     */
    private var selected: ProjectTypeBean? = null
    private var onFinish: (() -> Unit)? = null
    private var onSelected: ((ProjectTypeBean) -> Unit)? = null
    private val types = mutableListOf<ProjectTypeBean>()
    /**
     * The single in-flight fetch; because it is disposed before each new load and on detach, only
     * the latest request can write to types.
     */
    private var disposable: Disposable? = null
    private val adapter = TypeAdapter()

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.scaffold_surface_bottom_light))
        val navbar = ScaffoldNavbarView(context)
        navbar.setNavbarTitleText("项目类型")
        navbar.setOnNavbarLeftClickListener { onFinish?.invoke() }
        addView(navbar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Height 0 with weight 1 makes the list fill whatever space the navbar leaves.
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun setBaseInfo(groupId: String?, classType: String?) {
        this.groupId = groupId.orEmpty()
        this.classType = classType.orEmpty()
        // Every call refetches, and a second call cancels the first request before it lands.
        load()
    }

    fun setSelectedType(type: ProjectTypeBean?) {
        selected = type
        // Repaints every row so the previous highlight is cleared as well as the new one drawn.
        adapter.notifyDataSetChanged()
    }

    fun setOnFinish(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }

    fun setOnSelected(onSelected: (ProjectTypeBean) -> Unit) {
        this.onSelected = onSelected
    }

    /** The type list has no search box, so there is no key to clear. */
    fun clearSearchKey() {
    }

    private fun load() {
        disposable?.dispose()
        // Only page 1 is requested, with PAGE_SIZE 100; no later page is ever asked for.
        disposable = WorkSpaceRepository().getProjectTypeList(groupId, classType, 1, PAGE_SIZE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                types.clear()
                // A null data or list empties the panel instead of leaving the old types on
                // screen.
                types.addAll(it.data?.list.orEmpty())
                adapter.notifyDataSetChanged()
            }, {
                Toast.makeText(context, "项目类型加载失败", Toast.LENGTH_SHORT).show()
            })
    }

    override fun onAttachedToWindow() {
        // A null disposable means setBaseInfo was never called, so nothing is loaded on attach.
        super.onAttachedToWindow()
        // A list that failed or was cut off by a detach is loaded again when the panel is shown.
        if (types.isEmpty() && disposable?.isDisposed == true) load()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Results that arrive while detached are dropped; onAttachedToWindow loads again if the
        // list is still empty.
        disposable?.dispose()
    }

    private inner class TypeAdapter : RecyclerView.Adapter<TypeAdapter.Holder>() {
        inner class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            /**
             * Converts 16dp to pixels; at density 3.0 this gives 48 px on every side.
             */
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            val textView = TextView(parent.context)
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.setPadding(padding, padding, padding, padding)
            textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return Holder(textView)
        }

        override fun getItemCount(): Int = types.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val type = types[position]
            val isSelected = selected?.id == type.id
            holder.textView.text = type.type_name
            holder.textView.setTextColor(
                ContextCompat.getColor(context, if (isSelected) R.color.scaffold_primary else R.color.scaffold_text_high_dark)
            )
            holder.textView.setOnClickListener {
                selected = type
                notifyDataSetChanged()
                // onSelected runs before onFinish, so the host receives the choice before it
                // closes the panel.
                onSelected?.invoke(type)
                onFinish?.invoke()
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 100
    }
}
