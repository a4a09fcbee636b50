/*
 * Holds a question count and a list of question rows. Each row carries content, an onlyId, a
 * creation time, status, tjnum, an answer flag and its own list of dianzan rows. Rows and sub-rows
 * have setters so they can be built locally. The dianzan list starts empty instead of null.
 */
package com.galsalia.aiyou.entity.teacher;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions asked in a lesson.
 */
public class TLessonQuestionResult {
    /**
     * count is stored apart from list and is not kept equal to its size.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String content;
        private String onlyId;
        private String createTime;
        private int status;
        private int tjnum;
        /**
         * answer has a getter but no setter in this class, so it keeps whatever value it was
         * filled with.
         */
        private boolean answer;
        /**
         * Starts as an empty ArrayList, so getDianzanList() gives a list that can be iterated or
         * added to when nothing replaces it; a null assigned by whatever fills the object is
         * returned as null.
         */
        private List<DianzanListBean> dianzanList = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getOnlyId() {
            return onlyId;
        }

        public void setOnlyId(String onlyId) {
            this.onlyId = onlyId;
        }

        /**
         * createTime, status and tjnum can be set but have no getters here, so they are written
         * but never read through this class.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTjnum(int tjnum) {
            this.tjnum = tjnum;
        }

        public boolean isAnswer() {
            return answer;
        }

        public List<DianzanListBean> getDianzanList() {
            return dianzanList;
        }

        /**
         * One dianzan row whose key field is onlyid with a lower-case i, unlike onlyId of the
         * outer row; getters and setters follow that spelling.
         */
        public static class DianzanListBean {
            private int id;
            private String onlyid;
            private String createTime;

            public void setId(int id) {
                this.id = id;
            }

            public String getOnlyid() {
                return onlyid;
            }

            public void setOnlyid(String onlyid) {
                this.onlyid = onlyid;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
