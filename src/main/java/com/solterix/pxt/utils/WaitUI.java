package com.solterix.pxt.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One wait dialog for the whole app: show replaces the one that is up, cancel closes it.
 */
public class WaitUI {
    private static ProgressDialog dialog;

    public static void show(Context context) {
        show(context, "请稍候...");
    }

    public static void show(Context context, String message) {
        cancel();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void cancel() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // its window is already gone with the activity that showed it
            }
            dialog = null;
        }
    }
}
