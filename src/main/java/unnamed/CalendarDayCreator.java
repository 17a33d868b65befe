/*
 * Rebuilds CalendarDay objects from a Parcel through the CalendarDay(Parcel) constructor, and
 * makes typed arrays for them, as Parcelable requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvara.android.widget.materialcalendarview.CalendarDay;

public final class CalendarDayCreator implements Parcelable.Creator<CalendarDay> {
    public CalendarDayCreator() {
    }

    public CalendarDay createFromParcel(Parcel source) {
        return new CalendarDay(source);
    }

    /**
     * Every slot of the new array starts as null.
     */
    public CalendarDay[] newArray(int size) {
        return new CalendarDay[size];
    }
}
