/*
 * Runnable that opens the given action bar view's overflow menu each time it runs.
 */
package unnamed;

import android.support.v7.widget.AbsActionBarView;

public class OverflowMenuRunnable implements Runnable {
	public final AbsActionBarView view;

	public OverflowMenuRunnable(AbsActionBarView view2) {
		view = view2;
	}

	@Override
	public void run() {
		view.showOverflowMenu();
	}
}
