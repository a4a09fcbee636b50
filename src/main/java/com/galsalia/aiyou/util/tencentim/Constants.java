/*
 * Static constants, including the app ID that IMUtil passes to both IM SDK and UI-kit
 * initialization.
 */
package com.galsalia.aiyou.util.tencentim;

public class Constants {

    public final static String INTENT_DATA = "INTENT_DATA";
    public final static String IS_GROUP = "IS_GROUP";
    public static final int IM_SDK_APP_ID = 0;
    public static final String IM_SDK_ACCOUNT_TYPE = "0";
}
