/*
 * Holds one label as an id and a display name; the id is only readable, while the name can be
 * changed after the object is filled.
 */
package com.galsalia.aiyou.entity.student;

/**
 * One picture book label.
 */
public class SVoiceLabelResult {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
