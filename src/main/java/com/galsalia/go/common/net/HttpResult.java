/*
 * Generic reply wrapper that Gson fills reflectively through its private fields. T is the type of
 * the payload in the object field, and any field missing from the JSON stays null.
 */
package com.galsalia.go.common.net;

/**
 * Envelope of every server reply, read by Gson from JSON
 * {"code": "...", "message": "...", "object": ...}. The code is a string; the server answers
 * "10000" on success (the app's RxObserver tells success from error by it).
 */
public class HttpResult<T> {
    private String code;
    private String message;
    private T object;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getObject() {
        return object;
    }
}
