/*
 * TouchTrackerBase variant that follows one active pointer through multi-touch gestures.
 * onTouchEvent updates the active pointer id on down, pointer-up, up and cancel, stores that
 * pointer's current index, and only then lets the base handle the event. getX and getY read
 * coordinates at the stored index. When the tracked pointer lifts while others are down, tracking
 * moves to another pointer and the base's last touch position is reset to it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(android.os.Build.VERSION_CODES.ECLAIR)
public class PointerTouchHandler extends TouchTrackerBase {

    /**
     * -1 means no pointer is being tracked.
     */
    public int activePointerId = -1;
    public int activePointerIndex = 0;

    public PointerTouchHandler(Context context) {
        super(context);
    }

    @Override
    public float getX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            // fall back to the primary pointer
            return ev.getX();
        }
    }

    @Override
    public float getY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            // fall back to the primary pointer
            return ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_UP:
                int pointerIndex = MotionEventHelper.getPointerIndex(ev.getAction());
                int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // the active pointer went up, hand tracking over to another one
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
        }

        // With no active pointer, id 0 is looked up; if the id is absent, findPointerIndex gives
        // -1 and getX and getY fall back to the primary pointer.
        activePointerIndex = ev.findPointerIndex(activePointerId == -1 ? 0 : activePointerId);
        // The index is updated first, so any getX or getY call the base makes for this event uses
        // the new pointer.
        return super.onTouchEvent(ev);
    }
}
