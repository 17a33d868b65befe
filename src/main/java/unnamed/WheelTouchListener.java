/*
 * Handles a finger release on the wheel by finding the touched row and how far into it the touch
 * fell, then either records a click offset or posts a task that carries both values.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.widget.DxlWheelView;

public class WheelTouchListener implements DxlWheelView.TouchHandler {
	public final DxlWheelView wheelView;

	public WheelTouchListener(DxlWheelView wheelView) {
		this.wheelView = wheelView;
	}

	@Override
	public void onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			float pos = event.getY();
			// For example, with itemHeight 50, y 130 gives per 2 and pid 30, past half the row, so
			// ScrollToItemTask is posted. y 110 gives pid 10, so WheelSnapBackwardRunnable is
			// posted. y 100 lands on a boundary and sets clickOffest to selectedIndex minus 2.
			int pid = (int) (pos % wheelView.itemHeight);
			int per = (int) (pos / wheelView.itemHeight);
			if (pid == 0) {
				wheelView.clickOffest = wheelView.selectedIndex - per;
			} else if (pid > wheelView.itemHeight / 2) {
				wheelView.post(new ScrollToItemTask(this, pid, per));
			} else {
				wheelView.post(new WheelSnapBackwardRunnable(this, pid, per));
			}
		}
	}
}
