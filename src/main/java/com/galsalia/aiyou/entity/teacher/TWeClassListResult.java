/*
 * Only-readable pair of a class id and its class name.
 */
package com.galsalia.aiyou.entity.teacher;

/**
 * One online class.
 */
public class TWeClassListResult {
    private int id;
    private String className;

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }
}
