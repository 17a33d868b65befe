/*
 * Parcelable.Creator for TextOnly: createFromParcel rebuilds an instance through TextOnly's
 * (Parcel, null) constructor, and newArray returns an unfilled array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqconnect.dataprovider.datatype.TextOnly;

public final class TextOnlyCreator implements Parcelable.Creator<TextOnly> {
    @Override
    public TextOnly createFromParcel(Parcel parcel) {
        return new TextOnly(parcel, null);
    }

    @Override
    public TextOnly[] newArray(int size) {
        return new TextOnly[size];
    }
}
