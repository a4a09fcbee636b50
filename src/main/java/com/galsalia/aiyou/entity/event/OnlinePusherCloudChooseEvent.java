/*
 * Carries three values given together at construction: an int data type, a JSON string and an
 * audio path. Each can be replaced later through its own setter, and no value is checked or
 * derived from another.
 */
package com.galsalia.aiyou.entity.event;

public class OnlinePusherCloudChooseEvent {

    private int dataType;
    /**
     * Kept as raw text; nothing here parses it, so malformed JSON or null is stored without error.
     */
    private String conversionJson;
    private String audioPath;

    public OnlinePusherCloudChooseEvent(int dataType, String conversionJson, String audioPath) {
        this.dataType = dataType;
        this.conversionJson = conversionJson;
        this.audioPath = audioPath;
    }

    public int getDataType() {
        return dataType;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getConversionJson() {
        return conversionJson;
    }

    public void setConversionJson(String conversionJson) {
        this.conversionJson = conversionJson;
    }
}
