package unnamed;

import android.view.View;

/**
 * Gives a view a long-click listener through a gesture detector (LongPressGestureListener).
 */
public class LongClickHelper {
    public View view;
    public View.OnLongClickListener longClickListener;

    public View getView() {
        return view;
    }

    public static View.OnLongClickListener getLongClickListener(LongClickHelper helper) {
        return helper.longClickListener;
    }
}
