/*
 * Smooth-scrolls the holder's DxlWheelView to a target worked out from its initialY, then records
 * the row difference between the selected index and the given index.
 */
package unnamed;

import com.torvara.android.widget.DxlWheelView;

public class ScrollToItemTask implements Runnable
{
	public final WheelTouchListener holder;
	public final int itemIndex;
    public final int scrollOffset;

	public ScrollToItemTask(WheelTouchListener holder, int scrollOffset, int itemIndex) {
	    this.holder = holder;
	    this.scrollOffset = scrollOffset;
	    this.itemIndex = itemIndex;
    }

	@Override
	public void run() 
	{
	    final DxlWheelView wheel = holder.wheelView;
		// For example, initialY 300, scrollOffset 100 and itemHeight 50 give a target of 250.
		int offset = wheel.initialY-scrollOffset+wheel.itemHeight;
        wheel.smoothScrollTo(0, offset);
		// For example, selectedIndex 5 and itemIndex 3 give 3.
		wheel.clickOffest = wheel.selectedIndex - itemIndex + 1;
	}
}
