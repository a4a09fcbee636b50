/*
 * Mirrors a nested JSON shape: result holds the overall score and a details list with one entry
 * per scored item. Gson maps the JSON key char onto charX, because char is a reserved word in
 * Java.
 */
package com.galsalia.aiyou.entity.common;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Scoring result kept by the server for one sentence (JSON), with a score per word.
 */
public class CRemoteEvaluationResult {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int overall;
        /**
         * details is null, not an empty list, when the input has no details array, so check it
         * before iterating.
         */
        private List<DetailsBean> details;

        public int getOverall() {
            return overall;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public static class DetailsBean {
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
