/*
 * Turns one character into the upper-case first letter of its first pinyin reading, or the
 * character itself upper-cased when pinyin4j returns no reading.
 */
package com.lanvefen.mapVisualization.service;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.springframework.stereotype.Component;

/**
 * 字符串转拼音工具
 */
@Component
public class PinYinUtil {

    public static String getPinYinHeadChar(char firstChar) {
        String convert = String.valueOf(firstChar);
        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(firstChar);
        if (pinyinArray != null) {
            // A character with several readings uses only the first.
            convert = String.valueOf(pinyinArray[0].charAt(0));
        }
        return convert.toUpperCase();
    }

    public static void main(String[] args) {
        System.out.println(getPinYinHeadChar('金'));
    }
}
