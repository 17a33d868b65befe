/*
 * Parcelable creator for DataType.TextOnly. It rebuilds instances through the class's Parcel
 * constructor and makes typed arrays of the requested size, filled with null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.connect.dataprovider.DataType;

public final class TextOnlyCreator2 implements Parcelable.Creator<DataType.TextOnly> {
    @Override
    public DataType.TextOnly createFromParcel(Parcel parcel) {
        return new DataType.TextOnly(parcel);
    }

    @Override
    public DataType.TextOnly[] newArray(int i) {
        return new DataType.TextOnly[i];
    }
}
