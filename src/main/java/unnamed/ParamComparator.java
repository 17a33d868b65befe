package unnamed;

import java.util.Comparator;

/**
 * Orders parameter names alphabetically for the "sign" header.
 */
public class ParamComparator implements Comparator<String> {

    public final HttpManager manager;

    public ParamComparator(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(String a, String b) {
        return a.compareTo(b);
    }
}
