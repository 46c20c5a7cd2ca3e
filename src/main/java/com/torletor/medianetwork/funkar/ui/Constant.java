/*
 * Collects app-wide constants: one request code for file input and string keys whose values, apart
 * from PREFS_NAME, equal their own constant names.
 */
package com.torletor.medianetwork.funkar.ui;

public class Constant {
    public final static int INPUT_FILE_REQUEST_CODE = 1;
    public final static String PREFS_NAME = "PingBusPrefs";
    public final static String SWITCH_JS = "SWITCH_JS";
    public final static String CLEAR_COOCKIES = "CLEAR_COOCKIES";
    public final static String SWITCH_IMAGES = "SWITCH_IMAGES";
    public final static String SWITCH_COOKIES = "SWITCH_COOKIES";
    public final static String SWITCH_LOCATION = "SWITCH_LOCATION";
    public final static String SWITCH_HISTORY = "SWITCH_HISTORY";
    public final static String CLEAR_CACHE = "CLEAR_CACHE";

}
