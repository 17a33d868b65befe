/*
 * Orders strings by their parsed integer value, smallest first.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders digit strings by their value, so "1000" comes after "500".
 */
public class NumericStringComparator implements Comparator<String> {
    public final HotelFilterFragment fragment;

    public NumericStringComparator(HotelFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(String lhs, String rhs) {
        // Non-numbers parse as 0 and decimals are cut, so "abc" equals "0" and "2.9" ties with
        // "2".
        long l = NumberUtils.parseInt(lhs);
        long r = NumberUtils.parseInt(rhs);
        return l < r ? -1 : (l == r ? 0 : 1);
    }
}
