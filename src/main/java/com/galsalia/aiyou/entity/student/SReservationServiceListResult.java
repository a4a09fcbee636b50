/*
 * Service entry with a numeric id and cover text, which read as 0 or null when absent.
 */
package com.galsalia.aiyou.entity.student;

/**
 * One bookable service.
 */
public class SReservationServiceListResult {
    private int id;
    private String cover;

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }
}
