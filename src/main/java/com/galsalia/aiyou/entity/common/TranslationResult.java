/*
 * The text field needs a second JSON parse into STranslationResult, and isCollect is an int flag
 * rather than a boolean.
 */
package com.galsalia.aiyou.entity.common;

/**
 * A looked-up word: the translation as JSON text (an STranslationResult) and whether it is
 * collected.
 */
public class TranslationResult {
    private String text;
    private int isCollect;

    public String getText() {
        return text;
    }

    public int getIsCollect() {
        return isCollect;
    }
}
