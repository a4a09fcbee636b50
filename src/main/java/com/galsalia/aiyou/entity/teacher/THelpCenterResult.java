/*
 * Holds an article id and its title, both only readable.
 */
package com.galsalia.aiyou.entity.teacher;

/**
 * One help article.
 */
public class THelpCenterResult {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
