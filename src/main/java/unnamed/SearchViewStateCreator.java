/*
 * Restores SearchView.SavedState from a Parcel. The overload that takes a ClassLoader passes it
 * through, and the plain overload passes null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.SearchView;

public final class SearchViewStateCreator implements Parcelable.ClassLoaderCreator<SearchView.SavedState> {
    public SearchViewStateCreator() {
    }

    public SearchView.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SearchView.SavedState(in, loader);
    }

    public SearchView.SavedState createFromParcel(Parcel in) {
        // A null loader is used when the caller supplies none.
        return new SearchView.SavedState(in, null);
    }

    /**
     * Every slot of the new array starts as null.
     */
    public SearchView.SavedState[] newArray(int size) {
        return new SearchView.SavedState[size];
    }
}
