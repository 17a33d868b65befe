/*
 * Parcelable creator that rebuilds AppBarLayout behavior saved state from a parcel, passing a
 * class loader through when the platform supplies one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;

public final class BehaviorSavedStateCreator implements Parcelable.ClassLoaderCreator<AppBarLayout.Behavior.SavedState> {
    @Override
    public AppBarLayout.Behavior.SavedState[] newArray(int i) {
        return new AppBarLayout.Behavior.SavedState[i];
    }

    @Override
    public AppBarLayout.Behavior.SavedState createFromParcel(
            Parcel parcel, ClassLoader classloader) {
        return new AppBarLayout.Behavior.SavedState(parcel, classloader);
    }

    @Override
    public AppBarLayout.Behavior.SavedState createFromParcel(Parcel parcel) {
        // Without a class loader, null is handed to the saved-state constructor.
        return new AppBarLayout.Behavior.SavedState(parcel, null);
    }
}
