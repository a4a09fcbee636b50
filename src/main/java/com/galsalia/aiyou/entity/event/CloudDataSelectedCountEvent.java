/*
 * Immutable event carrying the selection count, which is fixed in the constructor.
 */
package com.galsalia.aiyou.entity.event;

/**
 * Number of cloud files selected.
 */
public class CloudDataSelectedCountEvent {
    private int count;

    public CloudDataSelectedCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
