/*
 * Describes an online class with its campus, size and teacher details, plus member rows that each
 * carry a student id, name, avatar and a teacher flag. The class-level fields are only readable.
 * Member rows have setters, so callers can build or edit rows locally, such as the row that stands
 * for the teacher.
 */
package com.galsalia.aiyou.entity.teacher;

import java.util.List;

/**
 * An online class with its teacher and members; the teacher is shown as the first member.
 */
public class TClassInfoResult {
    private int id;
    private String className;
    private String campusName;
    /**
     * classSize is stored as given and is not derived from the size of list.
     */
    private int classSize;
    private int teacherId;
    private String teacherName;
    private String teacherAvatar;
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public String getCampusName() {
        return campusName;
    }

    public int getClassSize() {
        return classSize;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private int studentId;
        private String stuName;
        private String stuAvatar;
        /**
         * True for the row that stands for the teacher rather than a student; false by default, so
         * it is set through setTeacher.
         */
        private boolean teacher;

        /**
         * id can be set but has no getter in this class.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getStuAvatar() {
            return stuAvatar;
        }

        public void setStuAvatar(String stuAvatar) {
            this.stuAvatar = stuAvatar;
        }

        public boolean isTeacher() {
            return teacher;
        }

        public void setTeacher(boolean teacher) {
            this.teacher = teacher;
        }
    }
}
