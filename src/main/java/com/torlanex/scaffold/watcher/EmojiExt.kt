/*
 * Reports whether a string holds any code point above U+FFFF or in the range 0x2600..0x27BF.
 */
package com.torlanex.scaffold.watcher

/**
 * 是否含表情符号（补充平面字符，或杂项符号、装饰符号区的字符）
 */
fun String.isEmoji(): Boolean {
    var i = 0
    while (i < length) {
        val codePoint = codePointAt(i)
        if (Character.isSupplementaryCodePoint(codePoint) || codePoint in 0x2600..0x27BF) {
            return true
        }
        // Stepping by charCount moves past both halves of a surrogate pair.
        i += Character.charCount(codePoint)
    }
    return false
}
