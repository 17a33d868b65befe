/*
 * Rebuilds ParcelableSparseArray instances from a Parcel, with or without a class loader, and
 * allocates typed arrays for Parcelable unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.internal.ParcelableSparseArray;

/**
 * Creator for {@link ParcelableSparseArray}.
 */
public final class ParcelableSparseArrayCreator implements Parcelable.ClassLoaderCreator<ParcelableSparseArray> {
    @Override
    public ParcelableSparseArray[] newArray(int size) {
        // Every element of the new array starts out null.
        return new ParcelableSparseArray[size];
    }
    @Override
    public ParcelableSparseArray createFromParcel(Parcel in, ClassLoader loader) {
        return new ParcelableSparseArray(in, loader);
    }
    @Override
    public ParcelableSparseArray createFromParcel(Parcel source) {
        return new ParcelableSparseArray(source, null);
    }
}
