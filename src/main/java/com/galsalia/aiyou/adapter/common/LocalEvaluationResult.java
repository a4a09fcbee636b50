/*
 * Holds the parsed JSON of one scored sentence: an overall score, then a list of word entries,
 * each with its own score and a list of sound entries with theirs. Gson fills the private fields
 * by reflection, so the class has getters only and no setters.
 */
package com.galsalia.aiyou.adapter.common;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Scoring result of the local speech engine for one sentence (JSON), with a score per word and
 * per sound.
 */
public class LocalEvaluationResult {
    private ResultBean result;
    private String audioUrl;

    public ResultBean getResult() {
        return result;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public static class ResultBean {
        private int overall;
        private List<DetailsBean> details;

        public int getOverall() {
            return overall;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public static class DetailsBean {
            /**
             * The JSON key is "char", which is a Java keyword, so the field takes another name and
             * the annotation maps the key to it; the sound entries below do the same.
             */
            @SerializedName("char")
            private String charX;
            private int score;
            private List<PhoneBean> phone;

            public String getCharX() {
                return charX;
            }

            public int getScore() {
                return score;
            }

            public List<PhoneBean> getPhone() {
                return phone;
            }

            public static class PhoneBean {
                @SerializedName("char")
                private String charX;
                private int score;

                public String getCharX() {
                    return charX;
                }

                public int getScore() {
                    return score;
                }
            }
        }
    }
}
