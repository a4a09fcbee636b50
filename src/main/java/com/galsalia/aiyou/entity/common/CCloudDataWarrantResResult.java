/*
 * Read-only entry of the cloud materials list; fileType holds a Constants.FILE_DATA_TYPE code, and
 * a separate boolean marks folders.
 */
package com.galsalia.aiyou.entity.common;

/**
 * One file or folder of the cloud materials (resources or download history).
 */
public class CCloudDataWarrantResResult {
    private int id;
    private String name;
    private String time;
    private int fileType;
    private boolean folder;
    private String path;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public int getFileType() {
        return fileType;
    }

    public boolean isFolder() {
        return folder;
    }

    public String getPath() {
        return path;
    }
}
