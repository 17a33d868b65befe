package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvara.android.widget.timepicker.WheelView;

public class WheelScrollHandler extends Handler {
    public final WheelView wheel;

    public WheelScrollHandler(WheelView wheelView)
    {
        this.wheel = wheelView;
    }

    /**
     * Each message advances the wheel by the scroller delta since the last step and reposts itself
     * until the fling ends.
     */
    public void handleMessage(Message message)
    {
        WheelView.getScroller(this.wheel).computeScrollOffset();
        int currY = WheelView.getScroller(this.wheel).getCurrY();
        int delta = WheelView.getLastScrollY(this.wheel) - currY;
        WheelView.setLastScrollY(this.wheel, currY);
        if (delta != 0)
            WheelView.doScroll(this.wheel, delta);
        // Snaps the fling to its end when under one pixel remains, so it cannot loop forever on
        // rounding.
        if (Math.abs(currY - WheelView.getScroller(this.wheel).getFinalY()) < 1)
        {
            WheelView.getScroller(this.wheel).getFinalY();
            WheelView.getScroller(this.wheel).forceFinished(true);
        }
        if (!WheelView.getScroller(this.wheel).isFinished())
        {
            WheelView.getAnimationHandler(this.wheel).sendEmptyMessage(message.what);
            return;
        }
        // A finished message with what 0 snaps the wheel to an item; any other code ends
        // scrolling.
        if (message.what == 0)
        {
            WheelView.justify(this.wheel);
            return;
        }
        this.wheel.finishScrolling();
    }
}
