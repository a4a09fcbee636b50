/*
 * Class records of one student. total and list are independent values, so list.size() need not
 * equal total, and each ListBean is one read-only record.
 */
package com.galsalia.aiyou.entity.student;

import java.util.List;

/**
 * Class records of a student.
 */
public class SCourseRecordListResult {
    private int total;
    /**
     * list is null, not empty, when the input has no list key.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String teacherName;
        private String lessonDate;
        private String startTime;
        /**
         * status is text here, unlike the int status codes in the other results.
         */
        private String status;

        public String getName() {
            return name;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getLessonDate() {
            return lessonDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
