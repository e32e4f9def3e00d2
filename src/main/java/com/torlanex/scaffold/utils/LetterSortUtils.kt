/*
 * Derives full pinyin, initials and a group letter from names through CharacterParser, then uses
 * the group letter to order a list and flag where each group starts. setLetterSort touches items
 * only through the caller's lambdas.
 */
package com.torlanex.scaffold.utils

/**
 * 按名字拼音首字母排序分组：A-Z在前，其余归入“#”排在最后
 */
object LetterSortUtils {

    /** 全拼，如“张三”为“zhangsan” */
    @JvmStatic
    fun getPingYin(name: String?): String = CharacterParser.getInstance().getSelling(name)

    /** 每个字的拼音首字母，如“张三”为“zs” */
    @JvmStatic
    fun getPinYinHeadChar(name: String?): String {
        val parser = CharacterParser.getInstance()
        return name.orEmpty().map { c -> parser.convert(c)?.firstOrNull() ?: c }.joinToString("")
    }

    /** 排序用的分组字母：拼音首字母大写，不是字母时为“#” */
    @JvmStatic
    fun getSortLetter(name: String?): String {
        // A null or empty name gives empty pinyin, so first is null and the letter is "#"; "123"
        // also yields "#".
        val first = getPingYin(name).firstOrNull()?.uppercaseChar()
        return if (first != null && first in 'A'..'Z') first.toString() else "#"
    }

    /**
     * 给每项设置分组字母，按字母排序（“#”在最后），并标出每组的第一项
     */
    @JvmStatic
    fun <T> setLetterSort(
        data: MutableList<T>,
        nameOf: (T) -> String,
        letterOf: (T) -> String,
        setLetter: (T, String) -> Unit,
        setTitle: (T, Boolean) -> Unit,
        @Suppress("UNUSED_PARAMETER") isTitle: (T) -> Boolean
    ) {
        // Letters are stored before sorting because the comparator reads them back through
        // letterOf, which must return what setLetter stored.
        data.forEach { setLetter(it, getSortLetter(nameOf(it))) }
        // The first key puts "#" after every letter, since in plain string order "#" would sort
        // before "A"; within one letter, the full pinyin decides the order.
        data.sortWith(compareBy<T> { if (letterOf(it) == "#") 1 else 0 }.thenBy { letterOf(it) }.thenBy { getPingYin(nameOf(it)) })
        var lastLetter: String? = null
        data.forEach {
            val letter = letterOf(it)
            // An item becomes a title when its letter differs from the previous item's, so the
            // first item of a non-empty list is always a title.
            setTitle(it, letter != lastLetter)
            lastLetter = letter
        }
    }
}
