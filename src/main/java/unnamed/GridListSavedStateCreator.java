/*
 * Parcelable creator that rebuilds StaggeredGridView.GridListSavedState from a Parcel and
 * allocates arrays of it, as the Parcelable contract requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.etsy.android.grid.StaggeredGridView;

public final class GridListSavedStateCreator implements Parcelable.Creator<StaggeredGridView.GridListSavedState> {

    @Override
    public StaggeredGridView.GridListSavedState createFromParcel(final Parcel source) {
        return new StaggeredGridView.GridListSavedState(source);
    }

    @Override
    public StaggeredGridView.GridListSavedState[] newArray(final int size) {
        return new StaggeredGridView.GridListSavedState[size];
    }

}
