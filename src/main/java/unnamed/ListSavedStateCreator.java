/*
 * Parcelable creator for ExtendableListView.ListSavedState. It rebuilds the state through its
 * Parcel constructor and allocates typed arrays for the framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.etsy.android.grid.ExtendableListView;

public final class ListSavedStateCreator implements Parcelable.Creator<ExtendableListView.ListSavedState> {
    @Override
    public ExtendableListView.ListSavedState createFromParcel(Parcel in) {
        return new ExtendableListView.ListSavedState(in);
    }

    @Override
    public ExtendableListView.ListSavedState[] newArray(int size) {
        return new ExtendableListView.ListSavedState[size];
    }
}
