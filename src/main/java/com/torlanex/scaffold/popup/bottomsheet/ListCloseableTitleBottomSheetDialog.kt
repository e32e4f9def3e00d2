/*
 * Closeable title sheet with a vertical list of text rows under the title and the confirm text
 * hidden. Callbacks set through the Builder decide each row's name, text colour and selected
 * state, and what a click does. refresh rebuilds every row from mList, and applyUiAttrs calls it.
 * A row click runs onClickItem with the position and item, then dismisses the sheet. The Builder's
 * setList recasts the builder to the list's element type so the callbacks set after it are typed
 * by it.
 */
package com.torlanex.scaffold.popup.bottomsheet

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Supplier
import com.torlanex.scaffold.databinding.ScaffoldBottomSheetOptionListBinding
import com.torlanex.scaffold.dp

/**
 * 标题行下的选项列表：点击选项回调（位置，选项）后关闭
 */
open class ListCloseableTitleBottomSheetDialog<T>(context: Context) : CloseableTitleMarkTwoBottomSheetDialog(context) {

    protected var mList: List<T> = emptyList()
    /**
     * Gives the row text; with no callback, or when it returns null, the row shows
     * item.toString().
     */
    protected var onItemName: ((position: Int, item: T) -> CharSequence?)? = null
    /**
     * Only an explicit true marks the row as selected.
     */
    protected var onItemSelect: ((position: Int, item: T) -> Boolean)? = null
    /**
     * Returns a colour resource id or a colour value, which resolveColor tells apart.
     */
    protected var onItemTextColor: ((position: Int, item: T) -> Int)? = null
    protected var onClickItem: ((position: Int, item: T) -> Unit)? = null

    /**
     * Inflated into the title binding's root, so the list sits under the title row in the same
     * content view.
     */
    protected val listContainer: LinearLayout =
        ScaffoldBottomSheetOptionListBinding.inflate(LayoutInflater.from(context), closeableTitleBinding.root, true).llOptions

    init {
        // Only the close text stays visible; choosing is done by tapping a row.
        closeableTitleBinding.tvSure.visibility = View.GONE
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        // Rows are rebuilt on every applyUiAttrs, after the parent has set the title and click
        // handlers.
        refresh()
    }

    /** 按当前数据重建选项 */
    fun refresh() {
        // Clears old rows first, so calling refresh after mList changes replaces the rows rather
        // than appending to them.
        listContainer.removeAllViews()
        mList.forEachIndexed { position, item ->
            val itemView = TextView(context).apply {
                // A null item with no name callback shows the text "null".
                text = onItemName?.invoke(position, item) ?: item.toString()
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                // With no colour callback, every row uses the fixed dark grey #FF333333.
                setTextColor(onItemTextColor?.let { resolveColor(it(position, item)) } ?: Color.parseColor("#FF333333"))
                // false, a null result or no callback all leave the row unselected.
                isSelected = onItemSelect?.invoke(position, item) == true
                setOnClickListener {
                    onClickItem?.invoke(position, item)
                    // onClickItem runs before the sheet is dismissed, and the row dismisses it
                    // whether or not a callback is set.
                    dismissPopup()
                }
            }
            listContainer.addView(itemView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 52.dp))
        }
    }

    /** 颜色资源id或颜色值 */
    private fun resolveColor(value: Int): Int = try {
        // A value that is a colour resource id resolves to that colour. Any other value, such as
        // an ARGB colour, makes getColor throw NotFoundException and is then used as it is.
        ContextCompat.getColor(context, value)
    } catch (e: Resources.NotFoundException) {
        value
    }

    /**
     * Generic over both the item type and the dialog type, so subclass builders keep typed
     * callbacks.
     */
    open class Builder<T, D : ListCloseableTitleBottomSheetDialog<T>>(supplier: Supplier<D>) :
        CloseableTitleMarkTwoBottomSheetDialog.Builder<D>(supplier) {

        /** 选项的类型由列表定下：supplier里不写类型参数时（见文件末的同名函数）也能推断回调的参数 */
        @Suppress("UNCHECKED_CAST")
        fun <E> setList(list: List<E>?): Builder<E, ListCloseableTitleBottomSheetDialog<E>> =
            (this as Builder<E, ListCloseableTitleBottomSheetDialog<E>>).apply { mDialog!!.mList = list ?: emptyList() }

        /**
         * Each callback is stored on the dialog and used on the next refresh.
         */
        fun setOnItemName(listener: (position: Int, item: T) -> CharSequence?) = apply { mDialog!!.onItemName = listener }

        fun setOnItemSelect(listener: (position: Int, item: T) -> Boolean) = apply { mDialog!!.onItemSelect = listener }

        /** 返回颜色资源id或颜色值 */
        fun setOnItemTextColor(listener: (position: Int, item: T) -> Int) = apply { mDialog!!.onItemTextColor = listener }

        /**
         * Runs before the dismiss that every row click performs.
         */
        fun setOnClickItem(listener: (position: Int, item: T) -> Unit) = apply { mDialog!!.onClickItem = listener }

        /**
         * Overridden so that call chains keep this Builder's type instead of the parent Builder's.
         */
        override fun setTitleText(titleText: CharSequence?) = apply { super.setTitleText(titleText) }
    }
}

/** Builder { ListCloseableTitleBottomSheetDialog(context) }：不写类型参数时由此创建，选项类型随后由Builder.setList定下 */
fun ListCloseableTitleBottomSheetDialog(context: Context): ListCloseableTitleBottomSheetDialog<Any?> = ListCloseableTitleBottomSheetDialog<Any?>(context)
