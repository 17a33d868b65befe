/*
 * Parcelable creator that rebuilds CoordinatorLayout saved state from a parcel, with or without a
 * class loader. It also allocates typed arrays of that state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;

public final class CoordinatorSavedStateCreator implements Parcelable.ClassLoaderCreator<CoordinatorLayout.SavedState> {

	 @Override
	 public CoordinatorLayout.SavedState[] newArray(int size) {
	   return new CoordinatorLayout.SavedState[size];
	 }

	 @Override
	 public CoordinatorLayout.SavedState createFromParcel(Parcel source, ClassLoader loader) {
	   return new CoordinatorLayout.SavedState(source, loader);
	 }

	 @Override
	 public CoordinatorLayout.SavedState createFromParcel(Parcel source) {
	   // With no loader given, null is passed on to the saved-state constructor.
	   return new CoordinatorLayout.SavedState(source, null);
	 }
	}
