/*
 * Immutable event holding the chosen file type code, which is fixed when the event is constructed.
 */
package com.galsalia.aiyou.entity.event;

/**
 * File type filter chosen for the download history.
 */
public class FileTypeHistoryEvent {
    private int fileType;

    public FileTypeHistoryEvent(int fileType) {
        this.fileType = fileType;
    }

    public int getFileType() {
        return fileType;
    }
}
