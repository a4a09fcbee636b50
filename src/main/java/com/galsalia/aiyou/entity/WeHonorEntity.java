/*
 * Immutable list item holding one day count, fixed by the constructor and read back through
 * getDays.
 */
package com.galsalia.aiyou.entity;

/**
 * One milestone (a number of reading days) on the honour page.
 */
public class WeHonorEntity {
    private int days;

    public WeHonorEntity(int days) {
        this.days = days;
    }

    public int getDays() {
        return days;
    }
}
