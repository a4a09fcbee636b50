package com.galsalia.aiyou.entity.common;

/**
 * Details of a system message. The app shows the message as a web page, so no field is read here.
 */
public class CSystemMessageDetailsResult {
}
