/*
 * Immutable event whose show flag is fixed at construction for the receiver to act on.
 */
package com.galsalia.aiyou.entity.event;

/**
 * Asks the login page to show its loading view.
 */
public class ShowLoadingEvent {
    private boolean show;

    public ShowLoadingEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
