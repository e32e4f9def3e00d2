/*
 * Wraps a list of T under the key list, which stays null until set.
 */
package com.jz.common.bean

/**
 * 列表结果
 */
class ResultListBean<T> {
    var list: List<T>? = null
}
