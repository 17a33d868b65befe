/*
 * Lets a component report whether touch is enabled, handle MotionEvents and accept a touch
 * listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public interface TouchEventHandler {

    boolean isTouchEnabled();

    boolean onTouchEvent(MotionEvent event);

    void setTouchListener(View.OnTouchListener listener);
}
