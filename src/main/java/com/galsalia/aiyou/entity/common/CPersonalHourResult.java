/*
 * Read-only pair of ints: the star count and the count of reading days.
 */
package com.galsalia.aiyou.entity.common;

/**
 * Star count and reading days for the honour page.
 */
public class CPersonalHourResult {
    private int star;
    private int days;

    public int getStar() {
        return star;
    }

    public int getDays() {
        return days;
    }
}
