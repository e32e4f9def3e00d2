/*
 * Binds the ID card row: the label from leftText and the front and back photos from the inherited
 * detailBean. Both thumbnails open the same photo list, built from whichever sides exist.
 */
package com.jz.workspace.ui.labor.viewholder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.workspace.ui.labor.bean.LaborDetailListBean
import com.torlanex.workspaceimpl.R

/**
 * 身份证正反面照片，点击查看大图
 */
class LaborIdentityViewHolder(
    root: LinearLayout,
    private val tvLeft: TextView,
    private val ivFront: ImageView,
    private val ivBack: ImageView,
    private val picLayout: LinearLayout,
) : LaborBaseViewHolder(root) {

    override fun bindData(index: Int, itemData: LaborDetailListBean) {
        tvLeft.text = itemData.leftText
        // Null and empty sides are left out, so the list holds zero, one or two URLs.
        val pics = listOfNotNull(detailBean?.id_card_front, detailBean?.id_card_back).filter { it.isNotEmpty() }
        LaborViewHolderViews.load(ivFront, detailBean?.id_card_front)
        LaborViewHolderViews.load(ivBack, detailBean?.id_card_back)
        ivFront.setOnClickListener { jumpPhotoShow(it.context, pics, picLayout, 0) }
        // The back opens index 1 only when both sides exist; if only the back exists, it is the
        // sole entry and both taps open index 0.
        ivBack.setOnClickListener { jumpPhotoShow(it.context, pics, picLayout, if (pics.size > 1) 1 else 0) }
    }

    companion object {
        fun create(parent: ViewGroup): LaborIdentityViewHolder {
            val context = parent.context
            val root = LaborViewHolderViews.row(parent)
            val left = LaborViewHolderViews.text(context, 14f, R.color.scaffold_text_medium_dark)
            val picLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(0, LaborViewHolderViews.dp(context, 8), 0, 0)
            }
            // Both thumbnails are 140 by 88 dp and sit side by side in the horizontal strip.
            val front = LaborViewHolderViews.image(context, 140, 88)
            val back = LaborViewHolderViews.image(context, 140, 88)
            picLayout.addView(front)
            picLayout.addView(back)
            root.addView(left)
            root.addView(picLayout)
            return LaborIdentityViewHolder(root, left, front, back, picLayout)
        }
    }
}
