/*
 * Carries the details of one lesson as a flat set of Strings and ints: course and lesson labels,
 * teacher contact data, room and whiteboard handles, one push address and three pull addresses,
 * times kept as unparsed Strings, and attendance tallies. It implements Serializable, and every
 * field is an int or a String, so Java object serialization can write the whole object with no
 * extra handling. Getters and setters pass values straight through with no validation or
 * conversion, so callers own any parsing or consistency checks.
 */
package com.galsalia.aiyou.entity.teacher;

import java.io.Serializable;

public class TLessonDetailsResult implements Serializable {

    /**
     * courseId and the id field further down are separate ints. An unset one reads 0, so 0 cannot
     * be told apart from missing.
     */
    private int courseId;
    private String courseName;

    private String law;
    private String lessonCloudId;
    /**
     * Durations and all the time fields below are plain Strings with no format enforced, so any
     * arithmetic or comparison needs parsing by the caller first.
     */
    private String lessonDuration;
    private String lessonLabel;
    private String name;

    private int studentCount;

    private String teachAvatar;
    private String teachName;
    private String teachPhone;

    /**
     * roomId, roomToken, uuid and whiteboardId are opaque String handles, passed in and out
     * unchanged; none is derived from another.
     */
    private String roomId;
    private String roomToken;
    private String uuid;
    private String whiteboardId;

    private String cloudDiskName;
    private String realityDuration;
    /**
     * isCourseware is an int rather than a boolean, so its accessors are getIsCourseware and
     * setIsCourseware, and any value, not only 0 or 1, is kept as given.
     */
    private int isCourseware;

    private int status;
    private String createTime;
    private String endTime;
    private String startTime;

    /**
     * One push address and three pull addresses, each its own String; nothing links them, so
     * setting one leaves the others untouched.
     */
    private String pushurl;
    private String hlspullurl;
    private String httppullurl;
    private String rtmppullurl;
    private String whiteboardName;

    private int onlyId;//直播间id
    private int id;//课程id
    /**
     * The first two letters are uppercase, so JavaBeans introspection keeps the property name as
     * CId for getCId and setCId instead of lowercasing the first letter.
     */
    private String CId;

    public String getCId() {
        return CId;
    }

    public void setCId(String CId) {
        this.CId = CId;
    }

    public int getOnlyId() {
        return onlyId;
    }

    public void setOnlyId(int onlyId) {
        this.onlyId = onlyId;
    }

    public String getWhiteboardName() {
        return whiteboardName;
    }

    public void setWhiteboardName(String whiteboardName) {
        this.whiteboardName = whiteboardName;
    }

    /**
     * Returns a field declared further down; Java allows members in any order, so where comeStatus
     * is declared has no effect on this accessor.
     */
    public int getComeStatus() {
        return comeStatus;
    }

    public void setComeStatus(int comeStatus) {
        this.comeStatus = comeStatus;
    }

    public String getPlaybackAddress() {
        return playbackAddress;
    }

    public void setPlaybackAddress(String playbackAddress) {
        this.playbackAddress = playbackAddress;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    private int comeStatus;
    private String playbackAddress;

    /**
     * isdelay and ishaveclass are int flags; any value is stored and returned unchanged, with no
     * check that it is 0 or 1.
     */
    public int getIsdelay() {
        return isdelay;
    }

    public void setIsdelay(int isdelay) {
        this.isdelay = isdelay;
    }

    public int getIshaveclass() {
        return ishaveclass;
    }

    public void setIshaveclass(int ishaveclass) {
        this.ishaveclass = ishaveclass;
    }

    private int isdelay;
    private int ishaveclass;

    public String getPushurl() {
        return pushurl;
    }

    public void setPushurl(String pushurl) {
        this.pushurl = pushurl;
    }

    /**
     * helpId and teacherId are plain ints with no link checked to teachName or teachPhone; keeping
     * them consistent is up to whoever fills the object.
     */
    private int helpId;
    private int teacherId;

    public int getEarlyCount() {
        return earlyCount;
    }

    public void setEarlyCount(int earlyCount) {
        this.earlyCount = earlyCount;
    }

    public int getTardyCount() {
        return tardyCount;
    }

    public void setTardyCount(int tardyCount) {
        this.tardyCount = tardyCount;
    }

    /**
     * meanGrade is an int, so any fraction is lost before it gets here: an average of 3.5 has to
     * be set as 3 or 4. earlyCount and tardyCount are independent tallies, with no relation to
     * studentCount enforced.
     */
    private int meanGrade;
    private int earlyCount;
    private int tardyCount;

    public String getHlspullurl() {
        return hlspullurl;
    }

    public int getMeanGrade() {
        return meanGrade;
    }

    public void setMeanGrade(int meanGrade) {
        this.meanGrade = meanGrade;
    }

    public void setHlspullurl(String hlspullurl) {
        this.hlspullurl = hlspullurl;
    }

    public String getHttppullurl() {
        return httppullurl;
    }

    public void setHttppullurl(String httppullurl) {
        this.httppullurl = httppullurl;
    }

    public String getRtmppullurl() {
        return rtmppullurl;
    }

    public void setRtmppullurl(String rtmppullurl) {
        this.rtmppullurl = rtmppullurl;
    }

    public String getWhiteboardId() {
        return whiteboardId;
    }

    public void setWhiteboardId(String whiteboardId) {
        this.whiteboardId = whiteboardId;
    }

    public String getCloudDiskName() {
        return cloudDiskName;
    }

    public void setCloudDiskName(String cloudDiskName) {
        this.cloudDiskName = cloudDiskName;
    }

    /**
     * realityDuration is a String separate from lessonDuration; no relation between the two is
     * computed or checked here.
     */
    public String getRealityDuration() {
        return realityDuration;
    }

    public void setRealityDuration(String realityDuration) {
        this.realityDuration = realityDuration;
    }

    public int getHelpId() {
        return helpId;
    }

    public void setHelpId(int helpId) {
        this.helpId = helpId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCourseware() {
        return isCourseware;
    }

    public void setIsCourseware(int isCourseware) {
        this.isCourseware = isCourseware;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLaw() {
        return law;
    }

    public void setLaw(String law) {
        this.law = law;
    }

    public String getLessonCloudId() {
        return lessonCloudId;
    }

    public void setLessonCloudId(String lessonCloudId) {
        this.lessonCloudId = lessonCloudId;
    }

    public String getLessonDuration() {
        return lessonDuration;
    }

    public void setLessonDuration(String lessonDuration) {
        this.lessonDuration = lessonDuration;
    }

    public String getLessonLabel() {
        return lessonLabel;
    }

    public void setLessonLabel(String lessonLabel) {
        this.lessonLabel = lessonLabel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getTeachAvatar() {
        return teachAvatar;
    }

    public void setTeachAvatar(String teachAvatar) {
        this.teachAvatar = teachAvatar;
    }

    public String getTeachName() {
        return teachName;
    }

    public void setTeachName(String teachName) {
        this.teachName = teachName;
    }

    public String getTeachPhone() {
        return teachPhone;
    }

    public void setTeachPhone(String teachPhone) {
        this.teachPhone = teachPhone;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
