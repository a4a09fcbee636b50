/*
 * Each check is a single comparison of System.currentTimeMillis() with a lesson time, so its
 * result changes as time passes and must be asked again rather than kept.
 */
package com.galsalia.aiyou.util;

/**
 * When a live lesson may be entered. All times are in milliseconds since the epoch.
 */
public class IsJoinLiveUtil {

    /** A teacher may open the room from 20 minutes before the start. */
    private static final long TEACHER_BEFORE = 20 * 60 * 1000L;
    /** A student may join from 10 minutes before the start. */
    private static final long STUDENT_BEFORE = 10 * 60 * 1000L;

    /** True once the given moment (e.g. the lesson's end plus grace) has passed. */
    public static boolean isFinish(long finishTime) {
        // Strict: at exactly finishTime the lesson does not yet count as finished.
        return System.currentTimeMillis() > finishTime;
    }

    public static boolean isTeacherJoin(long startTime) {
        // Inclusive: exactly 20 minutes before the start already counts as open for the teacher.
        return System.currentTimeMillis() >= startTime - TEACHER_BEFORE;
    }

    public static boolean isStudentJoin(long startTime) {
        return System.currentTimeMillis() >= startTime - STUDENT_BEFORE;
    }
}
