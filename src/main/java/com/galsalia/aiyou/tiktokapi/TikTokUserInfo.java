/*
 * Holds the user-info answer: its data part carries open id, nickname and avatar, exposed only
 * through getters and never set here.
 */
package com.galsalia.aiyou.tiktokapi;

/**
 * User info answer of the TikTok open API.
 */
public class TikTokUserInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String open_id;
        private String nickname;
        private String avatar;

        public String getOpen_id() {
            return open_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
