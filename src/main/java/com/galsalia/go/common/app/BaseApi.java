/*
 * Builds the server base URL once, when the class loads, from two system properties;
 * Integer.getInteger falls back to the default when the port property is missing or not a number.
 */
package com.galsalia.go.common.app;

/**
 * Address of the app's server. Host and port come from the system properties
 * "aiyou.api.host" (default 127.0.0.1) and "aiyou.api.port" (default 18765); the upload client
 * (QiniuUtil) and the local server replacement read the same setting.
 */
public class BaseApi {
    public static final String HOST = System.getProperty("aiyou.api.host", "127.0.0.1");
    public static final int PORT = Integer.getInteger("aiyou.api.port", 18765);
    public static final String BASE_API = "http://" + HOST + ":" + PORT + "/";
}
