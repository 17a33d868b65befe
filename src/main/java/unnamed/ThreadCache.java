/*
 * Keeps forum thread objects in a public map keyed by string; reset leaves the map untouched.
 */
package unnamed;

import com.torvara.android.model.social.ForumThread;

import java.util.HashMap;
import java.util.Map;

/**
 * 缓存主题帖对象
 */
public class ThreadCache implements ActionListener{

    public Map<String,ForumThread> threads = new HashMap<>();

    @Override
    public void reset(String key) {

    }
}
