/*
 * Data for sharing a finished level. Every field is text, including score, so score must be parsed
 * before any numeric use, and absent fields stay null.
 */
package com.galsalia.aiyou.entity.common;

/**
 * A finished level ready to share: its joined audio, cover, name and score.
 */
public class CVoiceQueryShareResult {
    private String totalAudio;
    private String cover;
    private String name;
    private String score;

    public String getTotalAudio() {
        return totalAudio;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }
}
