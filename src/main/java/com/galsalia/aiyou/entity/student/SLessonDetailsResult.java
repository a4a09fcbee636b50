/*
 * Wraps a single lesson record in a serializable holder. The outer object keeps one LessonBean
 * reference, and the nested static class holds the lesson's ids, times, room and whiteboard values
 * as plain fields with matching accessors. Both classes implement Serializable, so the outer
 * object can be written to an object stream because the bean it holds is serializable too. Neither
 * class declares a serialVersionUID, so adding or removing a field changes the computed id and
 * makes earlier serialized forms unreadable.
 */
package com.galsalia.aiyou.entity.student;

import java.io.Serializable;

public class SLessonDetailsResult implements Serializable {

    /**
     * Null until setLesson is called, so getLesson can return null and callers must check it
     * before reading lesson fields.
     */
    private LessonBean lesson;

    public LessonBean getLesson() {
        return lesson;
    }

    public void setLesson(LessonBean lesson) {
        this.lesson = lesson;
    }

    /**
     * Static nested, so a LessonBean holds no hidden link to an outer SLessonDetailsResult and can
     * be built or serialized on its own.
     */
    public static class LessonBean implements Serializable {

        /**
         * CId (a long) and cid (an int) are separate fields whose names differ only in letter
         * case. getCId/setCId and getCid/setCid reach different values, so setting one leaves the
         * other at 0.
         */
        private long CId;
        private int cid;
        /**
         * Create, start and end times and lessonDuration are Strings stored as supplied. No
         * parsing or ordering check happens here, so an end time earlier than the start time is
         * stored unchanged.
         */
        private String createTime;
        private String endTime;
        /**
         * isCourseware, ishaveclass and status are plain ints with no check on allowed values;
         * each defaults to 0.
         */
        private int isCourseware;
        private int ishaveclass;
        private String lessonCloudId;
        private String lessonDuration;
        private int lessonId;
        private String lessonLabel;
        private String name;
        /**
         * onlyId, roomId, roomToken and uuid are Strings held as given and are null until set.
         */
        private String onlyId;
        private String roomId;
        private String roomToken;
        private String startTime;
        private int status;
        private int teacherId;
        private String uuid;
        private String whiteboardId;
        private String whiteboardName;

        public long getCId() {
            return CId;
        }

        public void setCId(long CId) {
            this.CId = CId;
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

        public int getIsCourseware() {
            return isCourseware;
        }

        public void setIsCourseware(int isCourseware) {
            this.isCourseware = isCourseware;
        }

        public int getIshaveclass() {
            return ishaveclass;
        }

        public void setIshaveclass(int ishaveclass) {
            this.ishaveclass = ishaveclass;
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

        public int getLessonId() {
            return lessonId;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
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

        public String getOnlyId() {
            return onlyId;
        }

        public void setOnlyId(String onlyId) {
            this.onlyId = onlyId;
        }

        public String getRoomToken() {
            return roomToken;
        }

        public void setRoomToken(String roomToken) {
            this.roomToken = roomToken;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getWhiteboardId() {
            return whiteboardId;
        }

        public void setWhiteboardId(String whiteboardId) {
            this.whiteboardId = whiteboardId;
        }

        public String getWhiteboardName() {
            return whiteboardName;
        }

        public void setWhiteboardName(String whiteboardName) {
            this.whiteboardName = whiteboardName;
        }

        /**
         * The int cid accessors sit apart from the long CId ones near the top, so keep the two
         * pairs distinct when renaming or editing them.
         */
        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
    }
}
