/*
 * Draws rounded card backgrounds behind the groups of a GridLayoutManager list and sets the gaps
 * between groups. Items whose span size equals the span count act as group headers, and the items
 * after a header up to the next one are its content. getItemOffsets reserves space around headers
 * and content, and onDraw paints each card from the header's top to just below the group's last
 * attached child. Both use the same spacing constants, so card edges line up with the gaps. A
 * header followed directly by another header, or by the end of the list, is an empty group: both
 * methods inflate and measure an empty-state layout, and onDraw also draws it under the header.
 */
package com.jz.workspace.ui.unit.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torlanex.scaffold.getDp
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceLayoutApprovalGroupEmptyBinding

internal class ApprovalGroupDecoration : RecyclerView.ItemDecoration() {

    /**
     * Created on the first onDraw by initializePaint, which needs a Context; reading it before
     * then throws.
     */
    private lateinit var _paint: Paint

    /**
     * Reused for every partially rounded card and reset before each use.
     */
    private val _path = Path()

    companion object {

        // Gap above the header at position 0, also added below the final group.
        val GROUP_ENDPOINT_V = 12.getDp()

        // Gap between one group's card and the next header.
        val GROUP_SPACE_V = 12.getDp()

        // Left and right inset of each content item inside the card.
        val TEMPLATE_SPACE_H = 10.getDp()

        // Space above each content item and the extra card height below a group's last content
        // item; also added to a header's top offset when the previous group has content.
        val CONTENT_SPACE_V = 20.getDp()

        // Corner radius of the cards; each corner arc is drawn inside a box of twice this size.
        val CARD_ROUND = 12.getDp()

    }

    /**
     * Walks the attached children in order, keeping the top of the latest header in groupTop, and
     * draws one card at each child that closes a group on screen. If the first attached child is
     * content whose header has scrolled off, groupTop stays 0 and the card starts at the list's
     * top edge.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (parent.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            val spanCount = layoutManager.spanCount
            val lookup = layoutManager.spanSizeLookup
            val totalCount = parent.adapter?.itemCount ?: return
            val dupContext = parent.context
            initializePaint(dupContext)
            val childCount = parent.childCount
            var groupTop = 0
            for (index in 0 until childCount) {
                val dupView = parent.getChildAt(index)
               val layoutPosition=  parent.getChildAdapterPosition(dupView)
                // Children being removed or not yet bound have no adapter position and are
                // skipped.
                if (layoutPosition==RecyclerView.NO_POSITION)continue
                // True for header items, which fill every span.
                val isGroupEnd =   lookup.getSpanSize(layoutPosition) == spanCount
                if (isGroupEnd) {
                    groupTop = dupView.top
                }
                // The next item is content, so this child does not close its group.
                if (layoutPosition < totalCount - 1) {
                    if (lookup.getSpanSize(layoutPosition + 1) != spanCount) {
                        // Exception: when this is the last attached child, the group continues
                        // past the visible area, so a card with rounded top and square bottom is
                        // drawn here.
                        if (index >= parent.childCount - 1) {
                            // 计算绘制区域的位置和大小
                            val left = parent.paddingLeft.toFloat()
                            val top = groupTop.toFloat()
                            val right = (parent.width - parent.paddingRight).toFloat()
                            val bottom = (dupView.bottom + CONTENT_SPACE_V).toFloat()


                            // 创建自定义路径，用于实现部分圆角效果
                            _path.apply {
                                // The outline runs from bottom-left up the left edge, around the
                                // top-left arc (start 180°, sweep 90°), along the top, around the
                                // top-right arc (start 270°, sweep 90°), down the right edge and
                                // back to the start.
                                reset()
                                moveTo(left, bottom)
                                lineTo(left, top + CARD_ROUND)
                                arcTo(
                                    left,
                                    top,
                                    left + (CARD_ROUND * 2),
                                    top + (CARD_ROUND * 2),
                                    180f,
                                    90f,
                                    false
                                )
                                lineTo(right - CARD_ROUND, top)
                                arcTo(
                                    right - (CARD_ROUND * 2),
                                    top,
                                    right,
                                    top + (CARD_ROUND * 2),
                                    270f,
                                    90f,
                                    false
                                )
                                lineTo(right, bottom)
                                lineTo(left, bottom)
                                close()
                                fillType = Path.FillType.EVEN_ODD
                            }

                            // 使用path进行绘制
                            c.drawPath(_path, _paint)

                        }
                        // Content followed by more content draws nothing itself; the item that
                        // closes the group draws the card.
                        continue
                    }
                }
                // Reached only when the next item is a header or this is the final item; a header
                // here is an empty group.
                if (isGroupEnd) {
                    // A fresh empty-state view is inflated, measured and laid out on each draw; it
                    // is never attached, so it is drawn by hand.
                    val emptyView = createEmptyView(parent as ViewGroup)
                    measureEmptyView(parent, emptyView)
                    val left = parent.paddingLeft.toFloat()
                    val top = groupTop.toFloat()
                    val right = (parent.width - parent.paddingRight).toFloat()
                    // The card covers the header plus the empty view's measured height, which
                    // matches the bottom offset reserved in getItemOffsets.
                    val bottom = (dupView.bottom + emptyView.measuredHeight).toFloat()
                    c.drawRoundRect(
                        left, top, right, bottom,
                        CARD_ROUND * 1f,
                        CARD_ROUND * 1f, _paint
                    )
                    // Layout at 0,0 gives the detached view its size; the translate then places it
                    // at the left padding, just under the header.
                    layoutEmptyView(emptyView)
                    c.save()
                    c.translate(parent.paddingLeft.toFloat(), dupView.bottom.toFloat())
                    emptyView.draw(c)
                    c.restore()

                } else {
                    // Last content item of a group: the card extends CONTENT_SPACE_V below it,
                    // into the final row's bottom offset or the next header's top offset.
                    val left = parent.paddingLeft.toFloat()
                    val top = groupTop.toFloat()
                    val right = (parent.width - parent.paddingRight).toFloat()
                    val bottom = (dupView.bottom + CONTENT_SPACE_V).toFloat()
                    c.drawRoundRect(
                        left, top, right, bottom,
                        CARD_ROUND * 1f,
                        CARD_ROUND * 1f, _paint
                    )
                }
            }
        }

    }

    /**
     * Headers get top space and, for empty groups, room for the empty view; content items get
     * fixed top and side insets, and extra bottom space only in the final row.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (parent.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            val spanCount = layoutManager.spanCount
            val lookup = layoutManager.spanSizeLookup
            val layoutPosition = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter?.itemCount ?: return
            if (layoutPosition == RecyclerView.NO_POSITION) return
            if (lookup.getSpanSize(layoutPosition) == spanCount) {
                val topOff: Int
                var bottomOff = 0
                if (layoutPosition == 0) {
                    topOff = GROUP_ENDPOINT_V
                } else {
                    // After a group with content, adding CONTENT_SPACE_V leaves room for that
                    // card's extension before the GROUP_SPACE_V gap. After an empty group, the
                    // empty view's offset already contains the card, so only the gap is added.
                    topOff = if (checkIfPreviousGroupEmpty(layoutPosition, itemCount, lookup)) {
                        GROUP_SPACE_V
                    } else {
                        GROUP_SPACE_V + CONTENT_SPACE_V
                    }
                }
                // Empty group: reserve the empty view's height below the header, plus
                // GROUP_ENDPOINT_V when this header is the last item.
                if (checkIfGroupEmpty(layoutPosition, itemCount, lookup)) {

                    if (layoutPosition == itemCount - 1) {
                        bottomOff = GROUP_ENDPOINT_V
                    }

                    val emptyView = createEmptyView(parent as ViewGroup)
                    measureEmptyView(parent, emptyView)
                    bottomOff += emptyView.measuredHeight
                }

                outRect.top = topOff
                outRect.bottom = bottomOff
            } else {
                outRect.top = CONTENT_SPACE_V
                //末尾增加额外偏移量
                val groupIndex = lookup.getSpanGroupIndex(layoutPosition, spanCount)
                val endGroupIndex = lookup.getSpanGroupIndex(itemCount - 1, spanCount)
                if (groupIndex == endGroupIndex) {
                    outRect.bottom = CONTENT_SPACE_V + GROUP_ENDPOINT_V
                } else {
                    outRect.bottom = 0
                }

                //原间距
                outRect.left = TEMPLATE_SPACE_H
                outRect.right = TEMPLATE_SPACE_H

            }
        }
    }

    private fun initializePaint(context: Context) {
        // Built only once, so later draws keep the color resolved from the first context.
        if (!::_paint.isInitialized) {
            _paint = Paint().apply {
                color = ContextCompat.getColor(context, R.color.scaffold_surface_top_light)
                style = Paint.Style.FILL
            }
        }
    }



    /**
     * Called for headers: true when the next item has the same span size, meaning it is another
     * header, or when the position is the last item.
     */
    private fun checkIfGroupEmpty(
        position: Int, itemCount: Int, lookup: GridLayoutManager.SpanSizeLookup
    ): Boolean {
        return if (position < itemCount - 1) {
            lookup.getSpanSize(position + 1) == lookup.getSpanSize(position)
        } else {
            //越界了肯定为空
            true
        }
    }

    /**
     * Called for headers: true when the previous item is also a header; position 0 and positions
     * at or past itemCount count as empty too.
     */
    private fun checkIfPreviousGroupEmpty(
        position: Int, itemCount: Int, lookup: GridLayoutManager.SpanSizeLookup
    ): Boolean {
        return if (position != 0 && position < itemCount) {
            lookup.getSpanSize(position - 1) == lookup.getSpanSize(position)
        } else {
            //越界了肯定最前，肯定为空
            true
        }
    }

    private fun createEmptyView(parent: ViewGroup): View {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not
        // applied.
        return WorkspaceLayoutApprovalGroupEmptyBinding.inflate(LayoutInflater.from(parent.context)).root
    }

    private fun measureEmptyView(parent: ViewGroup, target: View) {
        // Width is fixed to the list's content width, and height may grow up to the content
        // height, so the empty view can wrap its content.
        target.measure(
            View.MeasureSpec.makeMeasureSpec(
                (parent.width - parent.paddingLeft - parent.paddingRight),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                (parent.height - parent.paddingTop - parent.paddingBottom),
                View.MeasureSpec.AT_MOST
            )
        )
    }

    private fun layoutEmptyView(target: View) {
        target.layout(0, 0, target.measuredWidth, target.measuredHeight)
    }
}
