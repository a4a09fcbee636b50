/*
 * Groups constants the app shares: a download path and enums whose int fields mirror the codes the
 * server uses, so callers send or compare the getter values rather than ordinals.
 */
package com.galsalia.aiyou.app;

import android.os.Environment;

import java.io.File;

/**
 * Values shared with the server and between screens.
 */
public class Constants {

    /**
     * Directory the app update (APK) is downloaded to.
     */
    public static final String APP_DOWNLOAD = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "aiyou" + File.separator + "download";

    /**
     * Account types as the server sends them in userType: 1 teacher, 2 student (school member),
     * 3 normal user (registered in the app, not enrolled; some features ask them to call us).
     */
    public enum USER_TYPE {
        /**
         * Match a server userType against getUserType(), not ordinal(): ordinals start at 0, so
         * TEACHER has ordinal 0 but code 1.
         */
        TEACHER(1),
        STUDENT(2),
        NORMAL(3);

        private final int userType;

        USER_TYPE(int userType) {
            this.userType = userType;
        }

        public int getUserType() {
            return userType;
        }
    }

    /**
     * What a verification code is sent or checked for (the "type" of auths/msg.json,
     * auths/email.json and auths/validation.json): 1 register, 2 forgotten password.
     */
    public enum REGISTER_TYPE {
        REGISTER(1),
        FORGOT_PASSWORD(2);

        private final int type;

        REGISTER_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Cloud-data file types (fileType). 0 is the "all" filter of the lists, so no file has it;
     * 1-6 are the filter entries of the cloud data screen (PPT, video, audio, PDF, Word, image).
     */
    public enum FILE_DATA_TYPE {
        PPT(1),
        VIDEO(2),
        AUDIO(3),
        PDF(4),
        WORD(5),
        IMAGE(6),
        /**
         * FOLDER takes 7, past the six filter entries, so a folder can be told apart from every
         * file type.
         */
        FOLDER(7);

        private final int type;

        FILE_DATA_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Difficulty of the voice evaluation screens: EASY shows the text, HARD hides it.
     */
    public enum VoiceMode {
        EASY,
        HARD
    }
}
