package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Scroller;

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

    /**
     * The wheel as this handler knows it: it flings with a Scroller, and the handler moves it by
     * each step of the fling, then snaps it to an item or ends the scroll. The timepicker
     * WheelView of the app is dragged item by item and has no scroller.
     */
    public abstract static class WheelView {
        public Scroller scroller;
        public int lastScrollY;
        public Handler animationHandler;

        public abstract void doScroll(int delta);

        public abstract void justify();

        public abstract void finishScrolling();

        public static Scroller getScroller(WheelView wheel) {
            return wheel.scroller;
        }

        public static int getLastScrollY(WheelView wheel) {
            return wheel.lastScrollY;
        }

        public static void setLastScrollY(WheelView wheel, int lastScrollY) {
            wheel.lastScrollY = lastScrollY;
        }

        public static void doScroll(WheelView wheel, int delta) {
            wheel.doScroll(delta);
        }

        public static Handler getAnimationHandler(WheelView wheel) {
            return wheel.animationHandler;
        }

        public static void justify(WheelView wheel) {
            wheel.justify();
        }
    }
}
