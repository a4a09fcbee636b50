/*
 * Holds one offline class, read only through getters, with its student rows; the student list is
 * the one field that can be replaced through a setter.
 */
package com.galsalia.aiyou.entity.teacher;

import java.util.List;

/**
 * An offline class and its students.
 */
public class TOfflineClassListResult {
    private int id;
    private String className;
    /**
     * Student rows of this class; the field stays null until something sets it, so callers that
     * iterate it should check for null first.
     */
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /** The class-member row, "classId-studentId". */
        private String id;
        private int classId;
        private int studentId;
        private String stuName;
        private String stuNickName;
        private String stuAvatar;
        /**
         * Read through isScore(), so the getter carries the field's own name and has no get
         * prefix.
         */
        private boolean isScore;
        /**
         * An int, so it reads 0 when never set; use isScore() to tell an unset score from a real
         * score of 0.
         */
        private int score;

        public String getId() {
            return id;
        }

        public int getClassId() {
            return classId;
        }

        public int getStudentId() {
            return studentId;
        }

        public String getStuName() {
            return stuName;
        }

        public String getStuNickName() {
            return stuNickName;
        }

        public String getStuAvatar() {
            return stuAvatar;
        }

        public boolean isScore() {
            return isScore;
        }

        public int getScore() {
            return score;
        }
    }
}
