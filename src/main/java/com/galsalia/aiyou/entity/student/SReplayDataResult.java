/*
 * Holds one replay record as plain fields for the lesson, its playback window, video path and
 * whiteboard values, each reached by a direct getter and setter. Unlike SLessonDetailsResult, it
 * does not implement Serializable, so Java object streams cannot write it as it stands.
 */
package com.galsalia.aiyou.entity.student;

public class SReplayDataResult {

    /**
     * cid and lessonId are ints defaulting to 0, and every other field is a String defaulting to
     * null.
     */
    private int cid;
    private int lessonId;
    private String lessonName;
    /**
     * Playback start and end times are Strings stored as given, with no parsing or order check
     * between them.
     */
    private String playbackEndTime;
    private String playbackStartTime;
    private String resourceId;
    private String ruid;
    private String sid;
    private String videoPath;
    /**
     * whiteboardId, whiteboardRoomToken and whiteboardUUID are three separate Strings, so setting
     * one does not fill the others.
     */
    private String whiteboardId;
    private String whiteboardRoomToken;
    private String whiteboardUUID;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getPlaybackEndTime() {
        return playbackEndTime;
    }

    public void setPlaybackEndTime(String playbackEndTime) {
        this.playbackEndTime = playbackEndTime;
    }

    public String getPlaybackStartTime() {
        return playbackStartTime;
    }

    public void setPlaybackStartTime(String playbackStartTime) {
        this.playbackStartTime = playbackStartTime;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getRuid() {
        return ruid;
    }

    public void setRuid(String ruid) {
        this.ruid = ruid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getWhiteboardId() {
        return whiteboardId;
    }

    public void setWhiteboardId(String whiteboardId) {
        this.whiteboardId = whiteboardId;
    }

    public String getWhiteboardRoomToken() {
        return whiteboardRoomToken;
    }

    public void setWhiteboardRoomToken(String whiteboardRoomToken) {
        this.whiteboardRoomToken = whiteboardRoomToken;
    }

    public String getWhiteboardUUID() {
        return whiteboardUUID;
    }

    public void setWhiteboardUUID(String whiteboardUUID) {
        this.whiteboardUUID = whiteboardUUID;
    }
}
