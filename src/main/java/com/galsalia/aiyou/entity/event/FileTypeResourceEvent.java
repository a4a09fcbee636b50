/*
 * Immutable event with the resource file type code; a new filter needs a new event.
 */
package com.galsalia.aiyou.entity.event;

/**
 * File type filter chosen for the resources.
 */
public class FileTypeResourceEvent {
    private int fileType;

    public FileTypeResourceEvent(int fileType) {
        this.fileType = fileType;
    }

    public int getFileType() {
        return fileType;
    }
}
