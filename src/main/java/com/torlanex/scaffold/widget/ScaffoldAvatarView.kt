/*
 * Chooses between an image that Glide loads and a drawn name badge as the view's picture.
 * loadSingleAvatar makes that choice for one AvatarInfo. MultipleAvatarParams collects several and
 * passes the first one through. NameDrawable paints the badge used both as the direct fallback and
 * as Glide's error image.
 */
package com.torlanex.scaffold.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * 头像：有图片时加载图片，没有时以名字的后两个字作头像
 */
class ScaffoldAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * @param imgOrPath 图片地址、资源id、Uri等，为null时显示名字
     */
    class AvatarInfo(val imgOrPath: Any?, val name: String?)

    /** 多人头像的收集，[load]时显示 */
    inner class MultipleAvatarParams {
        private val avatars = mutableListOf<AvatarInfo>()

        fun collect(avatarInfo: AvatarInfo) = apply { avatars.add(avatarInfo) }

        fun collect(imgOrPath: Any?, name: String?) = collect(AvatarInfo(imgOrPath, name))

        /** 显示第一位的头像 */
        fun load() {
            // If nothing was collected, an empty AvatarInfo shows a bare circle with no text.
            loadSingleAvatar(avatars.firstOrNull() ?: AvatarInfo(null, null))
        }
    }

    fun loadSingleAvatar(avatarInfo: AvatarInfo) {
        val nameDrawable = NameDrawable(avatarInfo.name)
        // A null source or a blank string such as " " counts as no image.
        if (avatarInfo.imgOrPath == null || (avatarInfo.imgOrPath is CharSequence && avatarInfo.imgOrPath.isBlank())) {
            // Clearing cancels any earlier Glide request into this view, which could otherwise
            // finish later and replace the name badge.
            Glide.with(this).clear(this)
            setImageDrawable(nameDrawable)
        } else {
            // If the load fails, Glide shows the name badge in its place.
            Glide.with(this).load(avatarInfo.imgOrPath).circleCrop().error(nameDrawable).into(this)
        }
    }

    fun loadSingleAvatar(imgOrPath: Any?, name: String?) = loadSingleAvatar(AvatarInfo(imgOrPath, name))

    fun loadMultipleAvatar(): MultipleAvatarParams = MultipleAvatarParams()

    /** 圆形底色上的名字（后两个字） */
    private class NameDrawable(name: String?) : Drawable() {
        // The name is trimmed before its last two characters are taken, so "张小明 " gives "小明", and
        // a one-character name keeps that one character.
        private val text = name?.trim()?.takeLast(2) ?: ""
        private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF249AF2") }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            // The circle fits the shorter side and is centered, so wide bounds still give a round
            // badge.
            val radius = minOf(b.width(), b.height()) / 2f
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, bgPaint)
            if (text.isNotEmpty()) {
                // Text size follows the circle: a radius of 40 gives a size of 28.
                textPaint.textSize = radius * 0.7f
                // Shifting the baseline by half of ascent plus descent centers the glyphs
                // vertically around the circle's center.
                val y = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(text, b.exactCenterX(), y, textPaint)
            }
        }

        override fun setAlpha(alpha: Int) {
            bgPaint.alpha = alpha
            textPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            bgPaint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
