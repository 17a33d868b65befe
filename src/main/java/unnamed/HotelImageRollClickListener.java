package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.hotel.RollParamModel;

import com.torvara.android.view.hotel.HotelDetailImageActivity;
import com.torvara.android.view.hotel.VRContentActivity;
import com.torvara.android.widget.DxlImageVideoRollView;

/**
 * A tap on a picture of the hotel image page closes the info panel when it is open; a hall picture
 * carrying the VR badge opens the hall's VR page; otherwise it hides or shows the title bar, the
 * info block and the buttons, so the picture can be seen alone.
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
        RollParamModel param = position < activity.imageUrls.size()
                ? activity.paramModelMap.get(activity.imageUrls.get(position)) : null;
        if (param != null && "true".equals(param.getHasVR())) {
            Intent intent = new Intent(activity, VRContentActivity.class);
            intent.putExtra("url", param.getVrUrl());
            activity.jumpActivity(intent);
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
