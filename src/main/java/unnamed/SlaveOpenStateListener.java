package unnamed;

import android.view.View;

import com.torvara.android.view.hotel.HotelDetailImageActivity;
import com.torvara.android.widget.slidingLayout.DxlSlidingLayout;

/**
 * Follows the info panel of the image page: while it is open the image chrome is hidden and the
 * first-use hint is remembered as seen; once closed, sliding is blocked again until the next drag
 * from the button area.
 */
public class SlaveOpenStateListener implements DxlSlidingLayout.OnSlaveOpenStateChangedListener {
    public final HotelDetailImageActivity activity;

    public SlaveOpenStateListener(HotelDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlaveOpenStateChanged(boolean opened) {
        if (opened) {
            if (activity.slaveState != -2) {
                activity.slaveState = 1;
            }
            activity.titleBar.setVisibility(View.GONE);
            activity.hintView.setVisibility(View.GONE);
            if (!activity.isHintShowed) {
                activity.isHintShowed = true;
                PrefsStore.getInstance("app_state").putBoolean("isHintShowed", true);
            }
        } else {
            if (activity.slaveState != -2) {
                activity.slaveState = 0;
            }
            activity.titleBar.setVisibility(View.VISIBLE);
            activity.slidingLayout.setInterrupt(true);
        }
    }
}
