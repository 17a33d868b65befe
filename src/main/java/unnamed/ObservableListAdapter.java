/*
 * Pairs a list of items with a DataSetObservable. Subclasses supply views, loading and enablement,
 * and observers registered here hear of bulk additions.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

import java.util.List;

/**
 * List of items whose registered observers are notified when items are added.
 *
 * @param <T> item type
 */
public abstract class ObservableListAdapter<T> {

    /**
     * Holds the list passed to the constructor as is, so changes made through either reference are
     * seen by both.
     */
    public List<T> items;

    public DataSetObservable observable = new DataSetObservable();

    public ObservableListAdapter(List<T> items) {
        this.items = items;
    }

    public abstract void setLoadListener(ItemLoadListener loadListener);

    /**
     * Does not notify observers. List.remove throws IndexOutOfBoundsException for a position
     * outside 0 to size minus 1.
     */
    public void removeAt(int position) {
        items.remove(position);
    }

    public int getCount() {
        return items.size();
    }

    public abstract void loadItem(int index, boolean synchronous, ItemLoadListener listener);

    public void addAll(List<T> items) {
        this.items.addAll(items);
        observable.notifyChanged();
    }

    public abstract View getView(int index);

    public abstract boolean isItemEnabled(int position);

    public abstract void removeLoadListener(ItemLoadListener loadListener);

    public void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /**
     * This abstract method is separate from observable; addAll notifies through observable
     * directly, not through this method.
     */
    public abstract void notifyChanged();

    public void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }
}
