/*
 * Holds the access-token answer: its data part carries the access token and the open id, exposed
 * only through getters, as nothing here sets them.
 */
package com.galsalia.aiyou.tiktokapi;

/**
 * Access token answer of the TikTok open API.
 */
public class TikTokAccessToken {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;
        private String open_id;

        public String getAccess_token() {
            return access_token;
        }

        public String getOpen_id() {
            return open_id;
        }
    }
}
