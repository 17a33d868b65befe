package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Cache bean of the category item lists (registry code "42"): the items of each category key, in
 * the server's order.
 */
public class ListCache implements ActionListener {
    private final LinkedHashMap<String, List> entries = new LinkedHashMap<String, List>();

    public LinkedHashMap<String, List> getEntries() {
        return entries;
    }

    @Override
    public void reset(String key) {
        if (key == null || key.length() == 0) {
            entries.clear();
        } else {
            entries.remove(key);
        }
    }
}
