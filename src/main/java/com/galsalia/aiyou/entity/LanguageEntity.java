/*
 * Immutable list item wrapping one language string, set only by the constructor.
 */
package com.galsalia.aiyou.entity;

/**
 * One language choice in the language list.
 */
public class LanguageEntity {
    private String language;

    public LanguageEntity(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
