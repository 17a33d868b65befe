/*
 * Parcelable creator that rebuilds BottomSheetBehavior.SavedState from a parcel, passing on the
 * given class loader, or null through the plain createFromParcel, and allocates typed arrays of
 * the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetBehavior;

public final class SavedStateCreator5 implements Parcelable.ClassLoaderCreator<BottomSheetBehavior.SavedState> {
   @Override
   public BottomSheetBehavior.SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
      return new BottomSheetBehavior.SavedState(parcel, loader);
   }

   @Override
   public BottomSheetBehavior.SavedState createFromParcel(Parcel parcel) {
      return new BottomSheetBehavior.SavedState(parcel, null);
   }

   @Override
   public BottomSheetBehavior.SavedState[] newArray(int size) {
      return new BottomSheetBehavior.SavedState[size];
   }
}
