/*
 * Holds one boolean plus a lesson id, a message, sender and receiver ids, a scale and x/y values,
 * all kept as Strings and reached through plain getters and setters. toString renders them as
 * JSON-shaped text. The class implements Serializable without declaring a serialVersionUID, so the
 * runtime derives one from the class shape, and adding or removing a field makes older serialized
 * forms unreadable.
 */
package com.galsalia.aiyou.entity;

import java.io.Serializable;

public class StuDragInfo implements Serializable {
    /**
     * A primitive boolean, so it reads false until setAuth_state is called.
     */
    private boolean auth_state;
    private String lessonId;
    private String msg;
    private String rev_user_id;
    private String scale;
    private String send_user_id;
    /**
     * x, y and scale are Strings, not numbers, so any parsing into coordinates or a scale factor
     * happens outside this class.
     */
    private String x;
    private String y;

    public boolean isAuth_state() {
        return auth_state;
    }

    public void setAuth_state(boolean auth_state) {
        this.auth_state = auth_state;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRev_user_id() {
        return rev_user_id;
    }

    public void setRev_user_id(String rev_user_id) {
        this.rev_user_id = rev_user_id;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getSend_user_id() {
        return send_user_id;
    }

    public void setSend_user_id(String send_user_id) {
        this.send_user_id = send_user_id;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    /**
     * Appends each value exactly as it stands, with no quoting or escaping. For example,
     * auth_state false and lessonId "12" give {"auth_state":false,"lessonId":12,...}. A null field
     * prints as the word null.
     */
    @Override
    public String toString() {
        return "{" +
                "\"auth_state\":" + auth_state +
                ",\"lessonId\":" + lessonId +
                ",\"msg\":" + msg +
                ",\"rev_user_id\":" + rev_user_id +
                ",\"scale\":" + scale +
                ",\"send_user_id\":" + send_user_id +
                ",\"x\":" + x +
                ",\"y\":" + y +
                '}';
    }

}
