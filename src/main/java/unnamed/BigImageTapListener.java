package unnamed;

import android.view.View;

import com.torvara.android.view.ordergift.OrderGiftBigImgActivity;
import com.torvara.android.widget.photoview.PhotoView;

/**
 * A tap on the zoomable order gift picture closes the viewer, like a tap beside it.
 */
public class BigImageTapListener implements PhotoView.OnViewTapListener {
    public final OrderGiftBigImgActivity activity;

    public BigImageTapListener(OrderGiftBigImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.finishActivity();
    }
}
