/*
 * Parcelable creator for bottom navigation presenter saved state. It rebuilds a state from a
 * parcel and allocates typed arrays, which Android needs when restoring instance state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.internal.BottomNavigationPresenter;

public final class SavedStateCreator2
implements Parcelable.Creator<BottomNavigationPresenter.SavedState> {
    @Override
    public BottomNavigationPresenter.SavedState createFromParcel(Parcel parcel) {
        return new BottomNavigationPresenter.SavedState(parcel);
    }

    @Override
    public BottomNavigationPresenter.SavedState[] newArray(int n) {
        // The new array's entries are null until filled.
        return new BottomNavigationPresenter.SavedState[n];
    }
}
