/*
 * Abstract base for list adapters that holds a shared context and item list; each subclass
 * supplies the item count and builds a View for a given position.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 列表适配器基类
 */
public abstract class BaseListAdapter {

    public Context context;

    public List items;

    public BaseListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public abstract int getItemCount();

    public abstract View getItemView(int position, View view);

}
