/*
 * Maps a rating to a letter by indexing GRADES with rating - 1, after checking the range.
 */
package com.galsalia.aiyou.util;

/**
 * Grade shown for a teacher's 1-5 rating of a recording.
 */
public class RecordingScoreUtil {

    private static final String[] GRADES = {"D", "C", "B", "A", "A+"};

    /** 1 gives "D" up to 5 "A+"; anything else (not rated) gives "". */
    public static String rating(int rating) {
        if (rating < 1 || rating > GRADES.length) {
            return "";
        }
        // For example, 4 gives GRADES[3], which is "A".
        return GRADES[rating - 1];
    }
}
