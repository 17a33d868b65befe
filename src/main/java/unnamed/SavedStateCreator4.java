/*
 * Parcelable creator that rebuilds the saved state of an app-compat panel feature from a Parcel.
 * Both createFromParcel overloads delegate to SavedState.a; the overload without a loader passes
 * null, leaving class lookup to that method.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.app.AppCompatDelegateImplV9;

public final class SavedStateCreator4 implements Parcelable.ClassLoaderCreator<AppCompatDelegateImplV9.PanelFeatureState.SavedState> {
    @Override
    public AppCompatDelegateImplV9.PanelFeatureState.SavedState[] newArray(int size) {
        // The array holds only nulls; the Parcel machinery fills its slots.
        return new AppCompatDelegateImplV9.PanelFeatureState.SavedState[size];
    }

    @Override
    public AppCompatDelegateImplV9.PanelFeatureState.SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return AppCompatDelegateImplV9.PanelFeatureState.SavedState.a(parcel, loader);
    }

    @Override
    public AppCompatDelegateImplV9.PanelFeatureState.SavedState createFromParcel(Parcel parcel) {
        return AppCompatDelegateImplV9.PanelFeatureState.SavedState.a(parcel, null);
    }
}
