/*
 * Read-only class entry: a numeric objectId and a display name, both without setters.
 */
package com.galsalia.aiyou.entity.common;

/**
 * One class group of the contacts.
 */
public class CClassListResult {
    private int objectId;
    private String name;

    public int getObjectId() {
        return objectId;
    }

    public String getName() {
        return name;
    }
}
