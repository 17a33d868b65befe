/*
 * Base list adapter that remembers one selected row, where position -1 means nothing is selected;
 * subclasses supply binding and item-click handling.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public abstract class SelectableAdapter extends BaseAdapter {
    public View selectedView;
    public int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public abstract void bind(Object object);

    public abstract void onItemClick(AdapterView<?> adapterView, View view, int position, long id);
}
