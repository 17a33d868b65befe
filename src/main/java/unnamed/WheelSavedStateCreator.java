/*
 * Rebuilds ProgressWheel.WheelSavedState objects from a parcel, passing null as the constructor's
 * second argument, and allocates arrays of them when the platform restores saved view state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvara.android.widget.ProgressWheel;

public final class WheelSavedStateCreator implements Parcelable.Creator<ProgressWheel.WheelSavedState>
{
  @Override
  public ProgressWheel.WheelSavedState createFromParcel(Parcel parcel)
  {
    return new ProgressWheel.WheelSavedState(parcel, null);
  }
  
  @Override
  public ProgressWheel.WheelSavedState[] newArray(int size)
  {
    return new ProgressWheel.WheelSavedState[size];
  }
}
