// Stand-in for the JPush SDK (cn.jpush.android.api.TagAliasCallback), which no package registry
// serves: the answer to setting an alias or tags (0 is success, 6002 a timeout).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
