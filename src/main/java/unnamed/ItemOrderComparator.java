/*
 * Orders ItemOrder entries in four tiers: entries with a recyclerView come before those without,
 * then pinned before unpinned, then higher priority first, then ascending index.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator<ItemOrder.Entry>
{

    @Override
    public int compare(final ItemOrder.Entry lhs, final ItemOrder.Entry rhs)
    {
        // Detached items last.
        if ((lhs.recyclerView == null) != (rhs.recyclerView == null))
        {
            return lhs.recyclerView != null ? -1 : +1;
        }

        // Fixed items first.
        if (lhs.pinned != rhs.pinned)
        {
            return lhs.pinned ? -1 : +1;
        }

        // Higher priority items first.
        final int priDiff = (rhs.priority - lhs.priority);

        // Priority 5 on the left and 2 on the right gives priDiff -3, so the left entry sorts
        // first.
        if (priDiff != 0)
        {
            return priDiff;
        }

        // Maintain the input ordering.
        final int indexDiff = (lhs.index - rhs.index);

        return indexDiff != 0 ? indexDiff : 0;
    }
}
