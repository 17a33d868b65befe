/*
 * Parcelable creator that Android uses to rebuild the line page indicator's saved state from a
 * parcel and to allocate typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.LinePageIndicator;

public final class LinePageIndicatorSavedStateCreator implements Parcelable.Creator<LinePageIndicator.SavedState> {
    public LinePageIndicatorSavedStateCreator() {
    }

    @Override
    public LinePageIndicator.SavedState createFromParcel(Parcel in) {
        return new LinePageIndicator.SavedState(in, null);
    }

    @Override
    public LinePageIndicator.SavedState[] newArray(int size) {
        return new LinePageIndicator.SavedState[size];
    }
}
