/*
 * Parcelable creator for the expandable item manager's saved state. It rebuilds a state from a
 * parcel through the state's parcel constructor and makes typed arrays of the requested size for
 * unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

public final class ExpandableSavedStateCreator implements Parcelable.Creator<RecyclerViewExpandableItemManager.SavedState> {
    @Override
    public RecyclerViewExpandableItemManager.SavedState createFromParcel(Parcel source) {
        return new RecyclerViewExpandableItemManager.SavedState(source);
    }

    @Override
    public RecyclerViewExpandableItemManager.SavedState[] newArray(int size) {
        return new RecyclerViewExpandableItemManager.SavedState[size];
    }
}
