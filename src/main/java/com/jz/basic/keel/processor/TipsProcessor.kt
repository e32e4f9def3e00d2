/*
 * Implementations choose how to show a tip from its showType and tipsType.
 */
package com.jz.basic.keel.processor

import com.jz.basic.keel.bean.TipsPacked

/**
 * 展示提示
 */
interface TipsProcessor {
    fun showTips(tipsPacked: TipsPacked)
}
