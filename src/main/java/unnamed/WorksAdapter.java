package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Works shown one at a time by a PullToNextLayout. Replacing the items tells the layout, which
 * keeps its position when it is still in range.
 */
public class WorksAdapter {
    public final Context context;
    public final List<WorkItem> items = new ArrayList<WorkItem>();
    public Runnable changeObserver;

    public WorksAdapter(Context context, List<? extends WorkItem> items) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public int getCount() {
        return items.size();
    }

    public WorkItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setItems(List<? extends WorkItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        if (changeObserver != null) {
            changeObserver.run();
        }
    }

    public void setData(List<? extends WorkItem> newItems) {
        setItems(newItems);
    }
}
