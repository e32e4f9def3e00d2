/*
 * Builds the plain views that the detail row holders assemble in code: a padded vertical row,
 * styled text, fixed-size images and Glide loading, with dp converted to pixels by the screen
 * density.
 */
package com.jz.workspace.ui.labor.viewholder

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.torlanex.workspaceimpl.R

/**
 * 劳务详情各行共用的视图构建
 */
internal object LaborViewHolderViews {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 16 dp at density 2.75 is 44, plus
     * 0.5 gives 44; 9 dp at 1.5 is 13.5, plus 0.5 gives 14.
     */
    fun dp(context: Context, value: Int): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()

    fun row(parent: ViewGroup): LinearLayout {
        val context = parent.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(dp(context, 16), dp(context, 12), dp(context, 16), dp(context, 12))
            setBackgroundColor(ContextCompat.getColor(context, R.color.scaffold_surface_bottom_light))
        }
    }

    fun text(context: Context, sizeSp: Float, colorRes: Int): TextView = TextView(context).apply {
        textSize = sizeSp
        setTextColor(ContextCompat.getColor(context, colorRes))
        gravity = Gravity.CENTER_VERTICAL
    }

    fun image(context: Context, widthDp: Int, heightDp: Int): ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        layoutParams = LinearLayout.LayoutParams(dp(context, widthDp), dp(context, heightDp)).apply {
            marginEnd = dp(context, 8)
        }
    }

    fun load(imageView: ImageView, url: String?) {
        // Glide ties the request to the lifecycle of the view's host, and loading into a reused
        // view replaces its earlier request.
        Glide.with(imageView).load(url).into(imageView)
    }
}
