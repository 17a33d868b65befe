package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Span sizes of a grid list's rows, see SpanLookup.
 */
public abstract class BaseSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView recyclerView;

    public BaseSpanLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
