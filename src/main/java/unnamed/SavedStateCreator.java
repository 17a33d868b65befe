/*
 * Recreates TextInputLayout.SavedState objects from a Parcel for Android's Parcelable machinery,
 * with or without a class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<TextInputLayout.SavedState> {
    @Override
    public TextInputLayout.SavedState[] newArray(int size) {
        return new TextInputLayout.SavedState[size];
    }

    @Override
    public TextInputLayout.SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new TextInputLayout.SavedState(source, loader);
    }

    @Override
    public TextInputLayout.SavedState createFromParcel(Parcel source) {
        return new TextInputLayout.SavedState(source, null);
    }
}
