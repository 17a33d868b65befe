/*
 * Adapts android.widget.OverScroller to the ScrollerBase interface, passing each call straight
 * through. The one added behaviour is needsUpdate: when a caller sets it, the next
 * computeScrollOffset advances the scroller one extra time before reporting. Position, finish
 * state, flinging with overscroll ranges and forced stops all read or act on the wrapped scroller.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

/**
 * Scroller implementation backed by {@link OverScroller}, for API level 9 and up.
 */
@TargetApi(9)
public class OverScrollerCompat extends ScrollerBase {

	// When set, the next computeScrollOffset() first advances the scroller one extra step.
	public boolean needsUpdate = false;
	public final OverScroller scroller;

	public OverScrollerCompat(Context context) {
		scroller = new OverScroller(context);
	}

	@Override
	public boolean computeScrollOffset() {
		// The extra step's result is thrown away; only the second call's return value says whether
		// scrolling is still in progress.
		if (needsUpdate) {
			scroller.computeScrollOffset();
			needsUpdate = false;
		}
		return scroller.computeScrollOffset();
	}
	@Override
	public int getCurrX() {
		return scroller.getCurrX();
	}
	@Override
	public int getCurrY() {
		return scroller.getCurrY();
	}

	@Override
	public boolean isFinished() {
		return scroller.isFinished();
	}

	@Override
	public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
			int minY, int maxY, int overX, int overY) {
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
	}

	@Override
	public void forceFinished(boolean finished) {
		scroller.forceFinished(finished);
	}

}
