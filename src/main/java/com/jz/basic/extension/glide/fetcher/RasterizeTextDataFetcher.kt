/*
 * Draws a square or rounded placeholder image from a URI and hands it to Glide as a PNG byte
 * stream. The query supplies the text payload, border width, corner radius and an optional color.
 * loadData parses these leniently and sends the "/center" path to loadDataForProfilePicture. That
 * method paints a white base, a faint tint of the chosen color, an optional border and the text
 * centered and scaled to the image. It then encodes the bitmap. Any parse, path or drawing failure
 * is reported through onLoadFailed.
 */
package com.jz.basic.extension.glide.fetcher

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.TextPaint
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max

class RasterizeTextDataFetcher(
    private val context: Context,
    private val model: Uri,
    private val width: Int,
    private val height: Int,
    private val options: Options
) : DataFetcher<InputStream> {
    /**
     * Runs synchronously on the calling thread, so the callback fires before this method returns.
     */
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val payload = model.getQueryParameter("payload")
        // A missing or non-numeric border becomes null, which later skips drawing the border.
        val border = try {
            model.getQueryParameter("border")?.toInt()
        } catch (ex: NumberFormatException) {
            null
        }
        // A missing or non-numeric radius becomes null and ends up as square corners.
        val radius = try {
            model.getQueryParameter("radius")?.toInt()
        } catch (ex: NumberFormatException) {
            null
        }
        // Accepts the value with or without a leading '#'. OR-ing in 0xFF000000 forces full
        // opacity. Blank or unparsable values become null, so the color falls back to the
        // hash-picked table entry.
        val queryParamColor = try {
            model.getQueryParameter("primary-color")?.run {
                if (startsWith("#")) {
                    Color.parseColor(this) or 0xFF_00_00_00.toInt()
                } else if (isBlank()) {
                    null
                } else {
                    Color.parseColor("#$this") or 0xFF_00_00_00.toInt()
                }
            }
        } catch (ex: Exception) {
            null
        }
        try {
            // Only "/center" is rendered; any other path throws here and is turned into a load
            // failure below.
            when (model.path) {
                "/center" -> callback.onDataReady(
                    loadDataForProfilePicture(
                        payload,
                        border,
                        radius,
                        width,
                        height,
                        queryParamColor
                    )
                )

                else -> throw RuntimeException("The host: ${model.host}[${javaClass.simpleName}] don‘t support path: ${model.path}\nlink: $model")
            }
        } catch (ex: Exception) {
            // Also catches failures from drawing and PNG encoding inside
            // loadDataForProfilePicture.
            callback.onLoadFailed(ex)
        }
    }

    override fun cleanup() {}

    override fun cancel() {}

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.MEMORY_CACHE
    }

    private fun loadDataForProfilePicture(
        payload: String?,
        border: Int?,
        radius: Int?,
        width: Int?,
        height: Int?,
        queryParamColor: Int?
    ): InputStream {
        // Negative sizes, such as Glide's original-size marker, fall back to a fixed 100x100
        // canvas.
        val ignoreSize = width == null || height == null || width < 0 || height < 0
        val trueWidth = if (ignoreSize) WIDTH_ORIGINAL else width!!
        val trueHeight = if (ignoreSize) HEIGHT_ORIGINAL else height!!
        // Negative radii are clamped to 0.
        val trueRaduis = max(radius ?: 0, 0)
        val bitmap = Bitmap.createBitmap(trueWidth, trueHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        //计算颜色 如果query中有color 优先使用
        model.getQueryParameter("primary-color")
        // Kotlin hashes a null payload to 0, so it gets the first table color. A hash of 23 picks
        // index 23 % 10 = 3.
        val alias = payload.hashCode().absoluteValue
        val colorCursor = alias % COLOR_TABLE.size
        val color = queryParamColor ?: COLOR_TABLE[colorCursor]
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = BACKGROUND_COLOR
        //先绘制底 白色
        canvas.drawRoundRect(
            0f,
            0f,
            trueWidth.toFloat(),
            trueHeight.toFloat(),
            trueRaduis.toFloat(),
            trueRaduis.toFloat(),
            paint
        )
        //再绘制 带有一点透明度的底色
        paint.style = Paint.Style.FILL_AND_STROKE
        // Keeps the RGB of the chosen color and replaces its alpha with 0x1A, giving a light wash
        // over the white base.
        paint.color = (color and 0XFFFFFF) or (0x1A shl 24)
        canvas.drawRoundRect(
            0f,
            0f,
            trueWidth.toFloat(),
            trueHeight.toFloat(),
            trueRaduis.toFloat(),
            trueRaduis.toFloat(),
            paint
        )
        val borderSize = border
        if (borderSize != null && borderSize > 0) {
            // A stroke is centered on its path, so the rectangle is inset by half the stroke to
            // keep the whole border inside the bitmap; a border of 4 insets by 2.
            val borderWidth = borderSize / 2f
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderSize.toFloat()
            paint.color = color
            canvas.drawRoundRect(
                borderWidth,
                borderWidth,
                trueWidth - borderWidth,
                trueHeight - borderWidth,
                trueRaduis.toFloat(),
                trueRaduis.toFloat(),
                paint
            )
        }

        if (!payload.isNullOrEmpty()) {
            val textPaint = TextPaint()
            textPaint.isAntiAlias = true
            textPaint.color = color
            textPaint.textSize = DEFAULT_TEXT_SIZE
            // The text may fill 80% of each side; the floor of 1 keeps the divisions below from
            // dividing by zero.
            val textAreaWidth = max(trueWidth * TEXT_AREA_RATE, 1f)
            val textAreaHeight = max(trueHeight * TEXT_AREA_RATE, 1f)
            val textWidth = textPaint.measureText(payload)
            // Ratio of the text's size at 64px to the allowed area, taken on whichever axis is
            // tighter.
            val allowMaxWidthRate = max(
                textWidth / textAreaWidth,
                abs(textPaint.ascent() - textPaint.descent()) / textAreaHeight
            )
            // Text size scales roughly linearly, so dividing by the ratio makes the text just fit.
            // On a 100px image the area is 80; text 160px wide at size 64 gives ratio 2 and size
            // 32. The text can also grow when it is small.
            val newTextSize = if (allowMaxWidthRate != 0f)
                DEFAULT_TEXT_SIZE / allowMaxWidthRate else 0f
            textPaint.textSize = newTextSize
            val x = (trueWidth - textPaint.measureText(payload)) / 2f
            val lineHeight = abs(textPaint.ascent() - textPaint.descent())
            // Centers the line box vertically: top of box plus line height gives its bottom, and
            // subtracting descent moves up to the baseline drawText expects.
            val y = (trueHeight - lineHeight) / 2f + lineHeight - textPaint.descent()
            canvas.drawText(payload, x, y, textPaint)
        }
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return ByteArrayInputStream(out.toByteArray())
    }

    companion object {
        const val BACKGROUND_COLOR = 0xFFFFFFFF.toInt()
        const val DEFAULT_TEXT_SIZE: Float = 64f
        const val TEXT_AREA_RATE = 0.8f
        const val WIDTH_ORIGINAL = 100
        const val HEIGHT_ORIGINAL = 100
        /**
         * Ten fallback colors, selected by payload hash so the same text always gets the same
         * color.
         */
        val COLOR_TABLE = arrayOf(
            0XFF_24_9A_F2.toInt(),
            0XFF_FF_67_53.toInt(),
            0XFF_80_38_F4.toInt(),
            0XFF_2F_71_FF.toInt(),
            0XFF_00_BA_A2.toInt(),
            0XFF_2E_C8_21.toInt(),
            0XFF_FF_89_02.toInt(),
            0XFF_FF_58_9E.toInt(),
            0XFF_F8_AC_00.toInt(),
            0XFF_78_C3_00.toInt()
        )
    }
}
