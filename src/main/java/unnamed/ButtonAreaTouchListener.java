package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.hotel.HotelDetailImageActivity;

/**
 * The info panel can only be dragged open from the button area: a gesture that starts there
 * releases the sliding layout (dispatchTouchEvent locks it again on UP). Touches are not consumed,
 * so the buttons still get their clicks.
 */
public class ButtonAreaTouchListener implements View.OnTouchListener {
    public final HotelDetailImageActivity activity;

    public ButtonAreaTouchListener(HotelDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // slaveState -2 keeps the panel locked (hotel pages without details).
                if (activity.slaveState != -2 && !activity.isLandscape) {
                    activity.slidingLayout.setInterrupt(false);
                }
                break;
            default:
                break;
        }
        return false;
    }
}
