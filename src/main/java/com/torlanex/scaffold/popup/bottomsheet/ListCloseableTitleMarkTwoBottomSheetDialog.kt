/*
 * Builds a bottom sheet whose options are rows of centered text, placed in an options layout
 * attached under the inherited title view, with the confirm button hidden. The Builder fills the
 * dialog's list and callbacks, and applyUiAttrs reads them to set the minimum height and rebuild
 * the rows through refresh. Each row asks onItemName for its label and onSelectedItem for its
 * highlight, and a tap reports the position and item before dismissing. Builder.setList retypes
 * the same builder to the list's element type, so it should come before setOnClickItem for the
 * callback's item type to be inferred.
 */
package com.torlanex.scaffold.popup.bottomsheet

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Supplier
import com.torlanex.scaffold.databinding.ScaffoldBottomSheetOptionListBinding
import com.torlanex.scaffold.dp

/**
 * 标题行下的选项列表，选中项以主题色标出；点击选项回调（位置，选项）后关闭
 */
open class ListCloseableTitleMarkTwoBottomSheetDialog<T>(context: Context) : CloseableTitleMarkTwoBottomSheetDialog(context) {

    /**
     * Defaults to empty, so refresh builds no rows until setList supplies a list.
     */
    protected var mList: List<T> = emptyList()
    protected var onItemName: ((position: Int) -> CharSequence?)? = null
    protected var onSelectedItem: ((position: Int) -> Boolean)? = null
    protected var onClickItem: ((position: Int, item: T) -> Unit)? = null
    protected var dialogHeight: Int? = null

    /**
     * Inflated with attachToRoot true, so the options layout is added to the title view's root as
     * part of construction.
     */
    private val listContainer: LinearLayout =
        ScaffoldBottomSheetOptionListBinding.inflate(LayoutInflater.from(context), closeableTitleBinding.root, true).llOptions

    init {
        closeableTitleBinding.tvSure.visibility = View.GONE
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        // The value is in pixels and only raises the minimum; null leaves the layout's own height.
        dialogHeight?.let { closeableTitleBinding.root.minimumHeight = it }
        refresh()
    }

    /** 按当前数据重建选项 */
    fun refresh() {
        // Clearing first lets refresh run again after the data changes without stacking duplicate
        // rows.
        listContainer.removeAllViews()
        mList.forEachIndexed { position, item ->
            val selected = onSelectedItem?.invoke(position) == true
            val itemView = TextView(context).apply {
                // A null name or a missing callback falls back to toString; a null item in a
                // List<Any?> shows as "null".
                text = onItemName?.invoke(position) ?: item.toString()
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setTextColor(Color.parseColor(if (selected) "#FF249AF2" else "#FF333333"))
                isSelected = selected
                setOnClickListener {
                    // The callback runs before dismissal, and the sheet dismisses even when no
                    // callback is set.
                    onClickItem?.invoke(position, item)
                    dismissPopup()
                }
            }
            listContainer.addView(itemView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 52.dp))
        }
    }

    open class Builder<T, D : ListCloseableTitleMarkTwoBottomSheetDialog<T>>(supplier: Supplier<D>) :
        CloseableTitleMarkTwoBottomSheetDialog.Builder<D>(supplier) {

        /** 选项的类型由列表定下：supplier里不写类型参数时（见文件末的同名函数）也能推断回调的参数 */
        @Suppress("UNCHECKED_CAST")
        fun <E> setList(list: List<E>?): Builder<E, ListCloseableTitleMarkTwoBottomSheetDialog<E>> =
            (this as Builder<E, ListCloseableTitleMarkTwoBottomSheetDialog<E>>).apply { mDialog!!.mList = list ?: emptyList() }

        fun setOnItemName(listener: (position: Int) -> CharSequence?) = apply { mDialog!!.onItemName = listener }

        fun setOnSelectedItem(listener: (position: Int) -> Boolean) = apply { mDialog!!.onSelectedItem = listener }

        fun setOnClickItem(listener: (position: Int, item: T) -> Unit) = apply { mDialog!!.onClickItem = listener }

        /** 弹窗高度（像素） */
        fun setDialogHeight(height: Int) = apply { mDialog!!.dialogHeight = height }

        /**
         * Overridden only so the chain keeps this builder's type and can still reach
         * setOnClickItem after setting the title.
         */
        override fun setTitleText(titleText: CharSequence?) = apply { super.setTitleText(titleText) }
    }
}

/** Builder { ListCloseableTitleMarkTwoBottomSheetDialog(context) }：不写类型参数时由此创建，选项类型随后由Builder.setList定下 */
fun ListCloseableTitleMarkTwoBottomSheetDialog(context: Context): ListCloseableTitleMarkTwoBottomSheetDialog<Any?> = ListCloseableTitleMarkTwoBottomSheetDialog<Any?>(context)
