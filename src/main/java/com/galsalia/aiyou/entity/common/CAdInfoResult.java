/*
 * Read-only holder of the ad's image and text; with no setters, both stay null unless
 * reflection-based parsing fills them.
 */
package com.galsalia.aiyou.entity.common;

/**
 * The start-up ad.
 */
public class CAdInfoResult {
    private String image;
    private String content;

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
