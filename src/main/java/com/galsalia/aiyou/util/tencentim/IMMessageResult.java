package com.galsalia.aiyou.util.tencentim;

/**
 * A group message sent as JSON text. The app reads no field of it.
 */
public class IMMessageResult {
}
