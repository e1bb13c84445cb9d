// Stand-in for the JPush Android client, which no registry serves: told the outcome of setting the
// alias or tags (0 is success).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
