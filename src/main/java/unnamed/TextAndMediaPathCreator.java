/*
 * Parcelable creator that rebuilds TextAndMediaPath from a parcel through its two-argument
 * constructor, passing null second, and allocates arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqconnect.dataprovider.datatype.TextAndMediaPath;

public final class TextAndMediaPathCreator implements Parcelable.Creator<TextAndMediaPath> {
    @Override
    public TextAndMediaPath createFromParcel(Parcel parcel) {
        return new TextAndMediaPath(parcel, null);
    }

    @Override
    public TextAndMediaPath[] newArray(int size) {
        return new TextAndMediaPath[size];
    }
}
