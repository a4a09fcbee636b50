/*
 * Getters only, with no setters; a list that was never filled stays null, so callers should check
 * it before iterating.
 */
package com.galsalia.aiyou.util.whitesdk;

import java.util.List;

/**
 * Result of converting a document to whiteboard pages: a URL prefix and the pages.
 */
public class PptConversionEntity {
    private String prefix;
    private List<ConvertedFileListBean> convertedFileList;

    public String getPrefix() {
        return prefix;
    }

    public List<ConvertedFileListBean> getConvertedFileList() {
        return convertedFileList;
    }

    /**
     * One converted page: its file URL and its size, kept as doubles so that fractional sizes
     * survive.
     */
    public static class ConvertedFileListBean {
        private String conversionFileUrl;
        private double width;
        private double height;

        public String getConversionFileUrl() {
            return conversionFileUrl;
        }

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }
    }
}
