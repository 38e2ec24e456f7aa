package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Stand-in for the JPush client's JPushInterface (no registry serves it): no push connection; alias calls
 * succeed.
 */
public class JPushInterface {

    public static void init(Context context) {
    }

    /**
     * Answers code 0 on the main thread, after the caller has returned, as the SDK answers asynchronously.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
