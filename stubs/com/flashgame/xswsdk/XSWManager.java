package com.flashgame.xswsdk;

import android.app.Activity;

/**
 * Stand-in for the XSW partner task-wall SDK (no registry has it): shows nothing and records, in the static
 * fields below, the config and the activity and user id the wall was last opened with.
 */
public class XSWManager {
    public static XswConfig config;
    public static Activity openedFrom;
    public static String userId;

    public static void setConfig(XswConfig xswConfig) {
        config = xswConfig;
    }

    public static void open(Activity activity, String partner, String key, String user, boolean flag) {
        openedFrom = activity;
        userId = user;
    }
}
