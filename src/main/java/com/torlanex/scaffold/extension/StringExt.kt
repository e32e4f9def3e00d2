/*
 * Small helpers for strings, arrays and collections. arrayDeduplication keeps the first occurrence
 * of each string, and toJsonString creates a new Gson on every call.
 */
package com.torlanex.scaffold.extension

import com.google.gson.Gson

/** 为null或空时返回default */
@Suppress("UNCHECKED_CAST")
fun <T : String?> String?.ifNullOrEmpty(default: T): T = if (this.isNullOrEmpty()) default else this as T

/** 去掉重复项，保持原顺序 */
fun arrayDeduplication(array: Array<String>): Array<String> = array.distinct().toTypedArray()

fun Any.toJsonString(): String = Gson().toJson(this)

fun <T> Iterable<T>.toArrayList(): ArrayList<T> = ArrayList<T>().also { list -> forEach { list.add(it) } }

/**
 * NONE mode skips locking, so the value must be read from one thread.
 */
fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
