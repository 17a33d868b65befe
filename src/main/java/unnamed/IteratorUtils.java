/*
 * Returns the iterator's next element, or the default once it is exhausted, consuming at most one
 * element.
 */
package unnamed;

import java.util.Iterator;

public class IteratorUtils {
    public static String nextOrDefault(final Iterator<String> iterator,
                                       final String defaultValue) {
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }
}
