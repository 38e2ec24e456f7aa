/*
 * Keeps a static list of registered activities; finishAllActivity calls finish on each of them.
 */
package com.solterix.pxt.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive now, in the order they were created.
 */
public class AppManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllActivity() {
        // Loops over a copy, so removeActivity calls made during the loop cannot alter the list
        // being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
