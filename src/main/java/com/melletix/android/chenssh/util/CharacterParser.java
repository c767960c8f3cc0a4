package com.melletix.android.chenssh.util;

/**
 * The city screen's Chinese-to-pinyin parser. It holds no state; the conversion itself is
 * PinyinUtils.getPingYin.
 */
public class CharacterParser {
}
