package unnamed;

import android.view.View;

import com.torvara.android.view.hotel.HotelDetailImageActivity;
import com.torvara.android.widget.DxlImageVideoRollView;

/**
 * A tap on a picture of the hotel image page closes the info panel when it is open; otherwise it
 * hides or shows the title bar, the info block and the buttons, so the picture can be seen alone.
 */
public class HotelImageRollClickListener implements DxlImageVideoRollView.ImageClickListener {
    public final HotelDetailImageActivity activity;

    public HotelImageRollClickListener(HotelDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(View v, int position) {
        if (activity.slidingLayout.isOpened) {
            activity.slidingLayout.close();
            return;
        }
        // In landscape the chrome is already hidden by onConfigurationChanged.
        if (activity.isLandscape) {
            return;
        }
        boolean shown = activity.titleBar.getVisibility() == View.VISIBLE;
        int visibility = shown ? View.GONE : View.VISIBLE;
        activity.titleBar.setVisibility(visibility);
        activity.allInfo.setVisibility(visibility);
        activity.buttonArea.setVisibility(visibility);
    }
}
