/*
 * Turns a long press found by a gesture detector into a long-click callback on the helper's view.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener
{
    public final LongClickHelper owner;

    public LongPressGestureListener(LongClickHelper owner)
    {
        this.owner = owner;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
        // With no listener registered, the long press is dropped.
        if (LongClickHelper.getLongClickListener(owner) != null)
            LongClickHelper.getLongClickListener(owner).onLongClick(owner.getView());
    }
}
