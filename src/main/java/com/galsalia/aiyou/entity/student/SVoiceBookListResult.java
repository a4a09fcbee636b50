/*
 * One book tile with a numeric id and cover text, which read as 0 or null when absent.
 */
package com.galsalia.aiyou.entity.student;

/**
 * One picture book.
 */
public class SVoiceBookListResult {
    private int id;
    private String cover;

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }
}
