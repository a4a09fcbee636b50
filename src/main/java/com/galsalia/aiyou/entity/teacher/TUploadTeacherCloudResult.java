/*
 * Describes one cloud entry with ids, name, folder flag, dataType, path and conversion data. Only
 * id and check can be written. check is the one state the screen flips, while the other fields
 * stay as loaded.
 */
package com.galsalia.aiyou.entity.teacher;

/**
 * One file or folder of the teacher cloud; check is the selection on this device.
 */
public class TUploadTeacherCloudResult {
    private int id;
    private int cloudId;
    private String name;
    private boolean folder;
    private int dataType;
    private String path;
    /**
     * isConversion is a String rather than a boolean, and conversionJson is raw text; neither is
     * parsed here.
     */
    private String isConversion;
    private String conversionJson;
    /**
     * Starts false, so every loaded entry is unselected until setCheck(true) is called.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCloudId() {
        return cloudId;
    }

    public String getName() {
        return name;
    }

    public boolean isFolder() {
        return folder;
    }

    public int getDataType() {
        return dataType;
    }

    public String getPath() {
        return path;
    }

    public String getIsConversion() {
        return isConversion;
    }

    public String getConversionJson() {
        return conversionJson;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
