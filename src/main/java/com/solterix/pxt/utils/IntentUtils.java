/*
 * Starts an activity by class, optionally with Bundle extras.
 */
package com.solterix.pxt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {

    public static void toClass(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void toClass(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // putExtras copies the bundle's entries into the intent.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void toClass(Activity activity, Class<?> cls, int requestCode) {
        // The Activity overloads use startActivityForResult, so the result comes back to that
        // activity's onActivityResult with this requestCode.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void toClass(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }
}
