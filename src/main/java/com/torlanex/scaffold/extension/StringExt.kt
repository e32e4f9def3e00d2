package com.torlanex.scaffold.extension

import com.google.gson.Gson

/** 为null或空时返回default */
fun String?.ifNullOrEmpty(default: String): String = if (this.isNullOrEmpty()) default else this

/** 去掉重复项，保持原顺序 */
fun arrayDeduplication(array: Array<String>): Array<String> = array.distinct().toTypedArray()

fun Any.toJsonString(): String = Gson().toJson(this)

fun <T> Iterable<T>.toArrayList(): ArrayList<T> = ArrayList<T>().also { list -> forEach { list.add(it) } }

fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
