package unnamed;

import com.torvara.android.widget.timepicker.WheelView;

/**
 * Told when a wheel's current item changes, with the old and the new item index.
 */
public interface WheelChangeListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
