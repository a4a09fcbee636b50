/*
 * One selectable campus with its name and address as text, each null when absent.
 */
package com.galsalia.aiyou.entity.common;

/**
 * One campus to choose.
 */
public class CampusChooseListResult {
    private String campusName;
    private String address;

    public String getCampusName() {
        return campusName;
    }

    public String getAddress() {
        return address;
    }
}
