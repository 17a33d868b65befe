package unnamed;

import android.view.MotionEvent;

/**
 * Reports whether touch is enabled, handles events, and takes a listener.
 */
public interface TouchEventHandler {

    boolean isTouchEnabled();

    boolean onTouchEvent(MotionEvent event);

    void setTouchListener(TouchListener listener);
}
