/*
 * Immutable event holding the keyword as given, with no trimming or null check.
 */
package com.galsalia.aiyou.entity.event;

/**
 * Keyword searched in the download history.
 */
public class SearchFileHistoryEvent {
    private String keyword;

    public SearchFileHistoryEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
