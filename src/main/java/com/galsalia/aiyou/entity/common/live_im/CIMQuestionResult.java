/*
 * Two-level message: dataType tells the handler what shape object has, and ObjectBean holds the
 * question itself. The field names are the keys that name-based JSON mapping reads, so renaming
 * them breaks parsing unless an annotation keeps the key.
 */
package com.galsalia.aiyou.entity.common.live_im;

/**
 * IM message (dataType 110) carrying a new question of the live class.
 */
public class CIMQuestionResult {
    private int dataType;
    private ObjectBean object;

    public int getDataType() {
        return dataType;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private int question_id;
        private String question_content;
        private String send_user_id;
        /**
         * time is a long, so large epoch-style values fit without overflow.
         */
        private long time;

        public int getQuestion_id() {
            return question_id;
        }

        public String getQuestion_content() {
            return question_content;
        }

        public String getSend_user_id() {
            return send_user_id;
        }

        public long getTime() {
            return time;
        }
    }
}
