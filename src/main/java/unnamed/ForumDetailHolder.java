package unnamed;

import java.util.HashMap;

/**
 * Cache bean (registry code "73") of a forum thread. Values are kept by key until the bean is reset; no screen
 * in the tree reads it yet, it stands in the registry so the code resolves.
 */
public class ForumDetailHolder implements ActionListener {

    public final HashMap<String, Object> values = new HashMap<String, Object>();

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    /** A key clears that value only; an empty key clears them all. */
    @Override
    public void reset(String key) {
        if (key == null || key.length() == 0) {
            values.clear();
        } else {
            values.remove(key);
        }
    }
}
