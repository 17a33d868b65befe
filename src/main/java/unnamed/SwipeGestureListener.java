/*
 * Flags a fling on a SwipeMenuLayout. Each down clears the flag, and a fling sets it when the
 * horizontal travel exceeds MIN_FLING and velocityX is below MAX_VELOCITYX.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baoyz.swipemenulistview.SwipeMenuLayout;

/**
 * Swipe menu gesture listener
 */
public class SwipeGestureListener extends
		GestureDetector.SimpleOnGestureListener {

	public final SwipeMenuLayout menuLayout;

	public SwipeGestureListener(SwipeMenuLayout menuLayout) {
		this.menuLayout = menuLayout;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		
		menuLayout.isFling = false;		
		// Returning true marks the down as handled, so the detector goes on to report the rest of
		// the gesture, including onFling.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		
		// Distance is compared as an absolute value, but velocityX keeps its sign in the
		// comparison.
		if (Math.abs(e1.getX() - e2.getX()) > menuLayout.MIN_FLING
				&& velocityX < menuLayout.MAX_VELOCITYX) {
			menuLayout.isFling = true;
		}
		return super.onFling(e1, e2, velocityX, velocityY);
	}

}
