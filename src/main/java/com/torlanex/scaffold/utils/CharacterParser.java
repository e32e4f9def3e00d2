/*
 * Converts Chinese characters to lowercase, toneless pinyin with pinyin4j. One eagerly created
 * instance holds the output format, which the private constructor sets once. getSelling runs
 * convert over each character of a string and keeps any character that has no pinyin.
 */
package com.torlanex.scaffold.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（小写、无声调），非汉字原样保留
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        // With this format, 张 becomes "zhang" rather than an uppercase or toned form.
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /** 单个字符的拼音，不是汉字时返回null */
    public String convert(char c) {
        try {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            // For a character with several readings only the first is used; a null or empty array,
            // as for a non-Chinese character, gives null.
            return pinyins == null || pinyins.length == 0 ? null : pinyins[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    /** 整句的拼音，如“张三a”为“zhangsana” */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            String pinyin = convert(c);
            // Digits, Latin letters and punctuation get null from convert and pass through
            // unchanged.
            builder.append(pinyin == null ? String.valueOf(c) : pinyin);
        }
        return builder.toString();
    }
}
