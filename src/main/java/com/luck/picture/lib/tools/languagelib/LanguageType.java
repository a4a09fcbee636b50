/*
 * Integer codes for a language choice: 0 follows the system setting, while 1 to 3 pick a fixed
 * language.
 */
package com.luck.picture.lib.tools.languagelib;

public class LanguageType {
    /**
     * 跟随系统
     */
    public static final int LANGUAGE_FOLLOW_SYSTEM = 0;

    /**
     * 英文
     */
    public static final int LANGUAGE_EN = 1;

    /**
     * 中文(简体)
     */
    public static final int LANGUAGE_CHINESE_SIMPLIFIED = 2;

    /**
     * 中文(繁体)
     */
    public static final int LANGUAGE_CHINESE_TRADITIONAL = 3;
}
