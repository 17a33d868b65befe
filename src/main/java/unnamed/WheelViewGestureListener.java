/*
 * Turns gestures into WheelView scrolling through its static helpers. A down on a moving wheel
 * stops the scroller, and a scroll drags the wheel by the vertical distance. A fling starts the
 * scroller from the wheel's current pixel position and schedules scroll steps.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.torvara.android.widget.timepicker.WheelView;

/**
 * Wheel scrolled gesture listener
 */
public class WheelViewGestureListener extends
		GestureDetector.SimpleOnGestureListener {

	public final WheelView wheelView;

	public WheelViewGestureListener(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// The down is consumed only when the wheel is already moving; stopping the scroller and
		// its pending messages makes the wheel halt under the finger.
		if (WheelView.isScrolling(wheelView)) {
			WheelView.scrollerOf(wheelView).forceFinished(true);
			WheelView.cancelScrollMessages(wheelView);
			return true;
		}
		return false;
	}
	

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// The start position is item × height + offset; for example, item 3 with height 40 and
		// offset −10 gives 110.
		WheelView.setLastScrollY(wheelView, (WheelView.currentItemOf(wheelView) * WheelView.itemHeightOf(wheelView) + WheelView.scrollingOffsetOf(wheelView)));
		// A cyclic wheel gets bounds of ±Integer.MAX_VALUE; otherwise the range is 0 up to item
		// count × item height.
		final int maxY = wheelView.cyclic ? Integer.MAX_VALUE : (WheelView.adapterOf(wheelView).getItemsCount() * WheelView.itemHeightOf(wheelView));
		final int minY = wheelView.cyclic ? -maxY : 0;
		// The cast applies before the division, so a velocityY of 1001.5 becomes −1001 / 2 = −500.
		WheelView.scrollerOf(wheelView).fling(0, WheelView.lastScrollYOf(wheelView), 0, (int) -velocityY / 2, 0, 0, minY, maxY);		
		WheelView.scheduleScrollStep(wheelView, 0);	
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		WheelView.startScrolling(wheelView);
		// The distance is negated because the detector reports it as the previous position minus
		// the current one.
		WheelView.doScroll(wheelView, (int) -distanceY);
		return true;
	}
}
