/*
 * Reports a view's new and previous horizontal and vertical scroll offsets.
 */
package unnamed;

import android.view.View;

public interface PositionChangeListener {
	public void onPositionChanged(View view, int scrollX, int scrollY,
			int oldScrollX, int oldScrollY);
}
