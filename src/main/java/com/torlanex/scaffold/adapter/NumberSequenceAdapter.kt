/*
 * Feeds a RecyclerView wheel with a contiguous run of integers, where position p shows p plus
 * offset for count positions. updateData swaps in a new range and sends range notifications worked
 * out from how the old and new ranges overlap, instead of refreshing everything. getRealValue maps
 * a position back to its value and is what binding uses.
 */
package com.torlanex.scaffold.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.scaffold.databinding.ScaffoldCellTextOnBottomWheelBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder

/**
 * cellInitializer runs once per inflated holder, not on each bind, so anything that depends on the
 * value belongs in formatter.
 */
class NumberSequenceAdapter(
    offset: Int = 0,
    count: Int = 0,
    formatter: ((Int?) -> String?)? = null,
    cellInitializer: ((ScaffoldCellTextOnBottomWheelBinding) -> Unit)? = null,
) : RecyclerView.Adapter<ViewBindingHolder<ScaffoldCellTextOnBottomWheelBinding>>()
{
    private val _numberFormatter = formatter
    private val _bindingProcessor = cellInitializer
    /**
     * _offset and _count change only through updateData; when both the old and the new count are
     * zero, neither is updated.
     */
    private var _offset = offset

    val offset
        get() = _offset

    private var _count = count

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewBindingHolder<ScaffoldCellTextOnBottomWheelBinding> =
        ViewBindingHolder.create(parent, ScaffoldCellTextOnBottomWheelBinding::inflate).also {
            // 允许外部对新创建的条目视图做自定义处理
            _bindingProcessor?.invoke(it.viewBinding)
        }

    override fun getItemCount(): Int = _count

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ScaffoldCellTextOnBottomWheelBinding>,
        position: Int,
    ) {
        // A formatter that returns null falls back to the plain number.
        holder.viewBinding.text.text = getRealValue(position).let {
            _numberFormatter?.invoke(it) ?: it.toString()
        }
    }

    fun updateData(offset: Int, count: Int) {
        if (_count > 0 && count > 0) {
            // 记录旧数据集并计算右边界
            val oCount = _count
            val oOffset = _offset
            val oRight = oOffset + oCount - 1
            _offset = offset
            _count = count
            val nRight = _offset + _count - 1

            // With disjoint ranges every shared position shows a new value, so those are rebound
            // and only the length difference is inserted or removed; e.g. 0..9 to 20..24 changes
            // positions 0..4 and removes 5..9.
            if (oOffset > nRight || oRight < offset) {
                // 新旧数据集无交集，直接刷新整个数据集
                when {
                    count > oCount       -> {
                        notifyItemRangeChanged(0, oCount)
                        notifyItemRangeInserted(oCount, count - oCount)
                    }
                    count < oCount       -> {
                        notifyItemRangeChanged(0, count)
                        notifyItemRangeRemoved(count, oCount - count)
                    }
                    else -> {
                        notifyItemRangeChanged(0, oCount)
                    }
                }
            } else {
                // 有交集
                // 先处理右侧有可能变化的数据项
                (nRight - oRight).also {
                    // The right edge goes first, in old indices: 0..9 to 3..12 inserts 3 at
                    // position 10. Handling the left edge first would shift the indices this
                    // relies on.
                    when {
                        it > 0 -> {
                            notifyItemRangeInserted(oCount, it)
                        }
                        it < 0 -> {
                            val n = -it
                            notifyItemRangeRemoved(oCount - n, n)
                        }
                    }
                }

                // 处理左侧有可能变化的数据项
                (offset - oOffset).also {
                    // Continuing that example, the start moving from 0 to 3 removes positions
                    // 0..2; moving it down instead inserts that many at the front.
                    when {
                        it > 0 -> {
                            notifyItemRangeRemoved(0, it)
                        }
                        it < 0 -> {
                            notifyItemRangeInserted(0, -it)
                        }
                    }
                }
            }
        } else if (_count > 0) {
            // A new count of zero or below removes every old position.
            val oCount = _count
            _offset = offset
            _count = count
            notifyItemRangeRemoved(0, oCount)
        } else if (count > 0) {
            _offset = offset
            _count = count
            notifyItemRangeInserted(0, count)
        }
    }

    /**
     * Offset 5 and position 2 give 7; positions outside 0 until count give null.
     */
    fun getRealValue(position: Int): Int? {
        return if (position < 0 || position >= _count) null else position + _offset
    }
}
