/*
 * Immutable event carrying the resource keyword unchanged, with no trimming or null check.
 */
package com.galsalia.aiyou.entity.event;

/**
 * Keyword searched in the resources.
 */
public class SearchFileResourceEvent {
    private String keyword;

    public SearchFileResourceEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
