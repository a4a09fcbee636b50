/*
 * Wraps the single numeric id of an uploaded recording; it is 0 when absent.
 */
package com.galsalia.aiyou.entity.common;

/**
 * Id of one uploaded practice recording.
 */
public class CVoiceThrougthResult {
    private int id;

    public int getId() {
        return id;
    }
}
