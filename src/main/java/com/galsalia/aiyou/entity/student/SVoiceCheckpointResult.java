/*
 * One level's sentences as ContentListBean rows, each holding text, image, audio, timing, the last
 * score and record data. Most fields have setters, so rows are changed in place. local and
 * localJson sit beside json, and nothing keeps them in agreement. audio and filePath have only
 * getters, so they hold only what the input supplied.
 */
package com.galsalia.aiyou.entity.student;

import java.util.List;

/**
 * One level of a picture book: its sentences with audio and the last scores.
 */
public class SVoiceCheckpointResult {
    private int cateId;
    private List<ContentListBean> contentList;

    public int getCateId() {
        return cateId;
    }

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public static class ContentListBean {
        private int textId;
        private String content;
        private String image;
        /**
         * audio has no setter, unlike standardAudio, so only the input fills it.
         */
        private String audio;
        private String standardAudio;
        /**
         * startTime and endTime are text, not parsed times, and any range check is left to the
         * caller.
         */
        private String startTime;
        private String endTime;
        /**
         * setScore replaces the stored int without any range check.
         */
        private int score;
        /**
         * json is plain text stored as given; nothing here parses or validates it.
         */
        private String json;
        private String recordId;
        /**
         * isThrough is an int flag that is set independently of score.
         */
        private int isThrough;
        /**
         * local and localJson are set apart from json and recordId, so setting one pair neither
         * clears nor updates the other.
         */
        private boolean local;
        private String localJson;
        /**
         * filePath has no setter, so it holds only what deserialization put there, or null.
         */
        private String filePath;

        public int getTextId() {
            return textId;
        }

        public void setTextId(int textId) {
            this.textId = textId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAudio() {
            return audio;
        }

        public String getStandardAudio() {
            return standardAudio;
        }

        public void setStandardAudio(String standardAudio) {
            this.standardAudio = standardAudio;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getJson() {
            return json;
        }

        public void setJson(String json) {
            this.json = json;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public int getIsThrough() {
            return isThrough;
        }

        public void setIsThrough(int isThrough) {
            this.isThrough = isThrough;
        }

        public boolean isLocal() {
            return local;
        }

        public void setLocal(boolean local) {
            this.local = local;
        }

        public String getLocalJson() {
            return localJson;
        }

        public void setLocalJson(String localJson) {
            this.localJson = localJson;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
