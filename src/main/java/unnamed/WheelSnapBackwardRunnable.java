package unnamed;

import com.torvara.android.widget.DxlWheelView;

/**
 * Counterpart of ScrollToItemTask for a tap in the upper half of a row: scrolls back by the
 * remainder so the tapped row lines up, and records the click offset from the selected row.
 */
public class WheelSnapBackwardRunnable implements Runnable {
    public final WheelTouchListener holder;
    public final int scrollOffset;
    public final int itemIndex;

    public WheelSnapBackwardRunnable(WheelTouchListener holder, int scrollOffset, int itemIndex) {
        this.holder = holder;
        this.scrollOffset = scrollOffset;
        this.itemIndex = itemIndex;
    }

    @Override
    public void run() {
        DxlWheelView wheel = holder.wheelView;
        wheel.smoothScrollTo(0, wheel.initialY - scrollOffset);
        wheel.clickOffest = wheel.selectedIndex - itemIndex;
    }
}
