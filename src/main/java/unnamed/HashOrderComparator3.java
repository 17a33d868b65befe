/*
 * Orders strings by their integer value rather than lexically.
 */
package unnamed;

import java.util.Comparator;

public class HashOrderComparator3 implements Comparator<String> {

    public final FilterPopupWindow2 sorter;

    public HashOrderComparator3(FilterPopupWindow2 sorter) {
        this.sorter = sorter;
    }

    @Override
    public int compare(String lhs, String rhs) {
        // Subtraction gives the sign; e.g. "2" vs "10" yields -8, so "2" sorts first.
        return NumberUtils.toInt(lhs) - NumberUtils.toInt(rhs);
    }
}
