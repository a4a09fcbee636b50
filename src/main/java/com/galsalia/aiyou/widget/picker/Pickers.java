/*
 * An immutable pair of display text and id; the wheel draws only the text, read through
 * getShowConetnt.
 */
package com.galsalia.aiyou.widget.picker;

/**
 * One entry of a {@link PickerScrollView}: the text shown and an id for it.
 */
public class Pickers {

    private final String showConetnt;
    private final String showId;

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    public String getShowId() {
        return showId;
    }
}
