/*
 * Gives span sizes by position: position 0 spans 1, position 1 spans 3, and any other position
 * throws IllegalArgumentException.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class SpanLookup extends BaseSpanLookup {
    public SpanLookup(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getSpanSize(int position) {
        switch (position) {
            case 0:
                return 1;
            case 1:
                return 3;
            default:
                throw new IllegalArgumentException();
        }
    }
}
