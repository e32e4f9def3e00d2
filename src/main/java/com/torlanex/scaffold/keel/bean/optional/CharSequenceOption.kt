package com.torlanex.scaffold.keel.bean.optional

/**
 * 以文字显示的选项，id区分选项
 */
open class CharSequenceOption(val text: CharSequence?, val id: Int)
