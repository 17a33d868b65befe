/*
 * Compares numeric strings by their parsed integer value rather than alphabetically, so "9" sorts
 * before "10". The owner fragment is stored but never read.
 */
package unnamed;

import java.util.Comparator;

public class PriorityComparator implements Comparator<String> {
    public final HotelFilterFragment owner;

    public PriorityComparator(HotelFilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public int compare(String lhs, String rhs) {
        // For "10" and "9" this returns 1, so "9" sorts first.
        return NumberUtils.parseInt(lhs) - NumberUtils.parseInt(rhs);
    }

}
