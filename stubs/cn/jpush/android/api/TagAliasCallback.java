package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush client's TagAliasCallback: the answer to setAliasAndTags (code 0 = success).
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
