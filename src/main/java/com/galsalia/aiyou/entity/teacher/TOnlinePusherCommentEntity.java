/*
 * Mutable holder of a lesson id, a student id, a score and the comment text, filled through
 * setters before it is used.
 */
package com.galsalia.aiyou.entity.teacher;

/**
 * The teacher's rating and comment for one student after a lesson.
 */
public class TOnlinePusherCommentEntity {
    private int lessonId;
    private int studentId;
    /**
     * Plain int with no range check; any value passed to setScore is kept as it is.
     */
    private int score;
    private String comments;

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
