/*
 * Orders strings by their integer value from NumberUtils.toInt, so "9" sorts before "10".
 */
package unnamed;

import java.util.Comparator;

public class HashOrderComparator implements Comparator<String> {

    public final SortBarFragment hashSource;

    public HashOrderComparator(SortBarFragment hashSource) {

        this.hashSource = hashSource;
    }

    @Override
    public int compare(String lhs, String rhs) {
        return NumberUtils.toInt(lhs) - NumberUtils.toInt(rhs);
    }
}
