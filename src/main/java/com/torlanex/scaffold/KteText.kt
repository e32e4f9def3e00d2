/*
 * Thin Kotlin wrappers over CharSequenceTools that color text or attach spans and click handling
 * to it, some with top-level twins for calls without a receiver.
 */
package com.torlanex.scaffold

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.jz.basic.tools.CharSequenceTools

/*
 * 文字样式的扩展，基于[CharSequenceTools]
 */

fun CharSequence.tint(@ColorInt color: Int): CharSequence = CharSequenceTools.tint(this, color)

/**
 * The color is a resource id, resolved through context.
 */
fun CharSequence.tint(context: Context, @ColorRes color: Int): CharSequence = CharSequenceTools.tint(context, this, color)

/**
 * A null receiver is styled as an empty string, so the result is never null.
 */
fun CharSequence?.tintFirstTarget(target: CharSequence?, @ColorInt color: Int): CharSequence =
    CharSequenceTools.tintFirstTarget(this ?: "", target, color)

fun CharSequence?.tintFirstTarget(context: Context, target: CharSequence?, @ColorRes color: Int): CharSequence =
    CharSequenceTools.tintFirstTarget(context, this ?: "", target, color)

fun CharSequence?.tintAllTarget(target: CharSequence?, @ColorInt color: Int): CharSequence =
    CharSequenceTools.tintAllTarget(this ?: "", target, color)

fun CharSequence?.tintAllTarget(context: Context, target: CharSequence?, @ColorRes color: Int): CharSequence =
    CharSequenceTools.tintAllTarget(context, this ?: "", target, color)

/**
 * Top-level twin that takes the source as a parameter.
 */
@JvmName("tintAllTargetOf")
fun tintAllTarget(source: CharSequence?, target: CharSequence?, @ColorInt color: Int): CharSequence =
    source.tintAllTarget(target, color)

/** 同[tintAllTarget] */
fun CharSequence?.tinAllTarget(context: Context, target: CharSequence?, @ColorRes color: Int): CharSequence =
    tintAllTarget(context, target, color)

/**
 * arrayOf(*spans) copies the spans into a new Array<Any> before handing them over.
 */
fun CharSequence.setSpansToFirstTarget(target: CharSequence, spans: Array<out Any>): CharSequence =
    CharSequenceTools.setSpansToFirstTarget(this, target, arrayOf(*spans))

/** 所有target可点击，linkColor为null时不改颜色 */
fun CharSequence.setAllClickable(target: CharSequence, @ColorInt linkColor: Int?, onClick: (View) -> Unit): CharSequence =
    CharSequenceTools.setAllClickable(this, target, linkColor) { onClick(it) }

