/*
 * Read-only pair of strings from a single response, so a token and its domain belong together.
 */
package com.galsalia.aiyou.entity.common;

/**
 * Upload token of the file store and the domain the uploaded key is appended to.
 */
public class CQNTokenResult {
    private String token;
    private String domain;

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }
}
