/*
 * Read-only holder whose fields keep the answer's key names, such as figureurl_qq; it has no
 * setters.
 */
package com.galsalia.aiyou.util.qq;

/**
 * User info answer of QQ.
 */
public class QQUserInfoResult {
    private String nickname;
    private String figureurl_qq;

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq() {
        return figureurl_qq;
    }
}
