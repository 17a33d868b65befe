/*
 * Serves a list through the ItemSource interface; the page size defaults to 4 and is only stored
 * here.
 */
package unnamed;

import java.util.List;

public class ListDataAdapter<T> implements ItemSource {
    public int pageSize;
    public List<T> items;

    public ListDataAdapter(List<T> items) {
        this(items, 4);
    }

    public ListDataAdapter(List<T> items, int pageSize) {
        this.items = items;
        this.pageSize = pageSize;
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return an empty string rather than throwing.
        if(position <0 || position >= items.size()){
            return "";
        }
        return items.get(position);
    }
}
