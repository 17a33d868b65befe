/*
 * Resizes the hotel header image and tracks scroll deltas in response to a damp scroll view's
 * callbacks on the hotel detail screen. Size changes scale the header image width by how far the
 * header is stretched, and touch callbacks store the latest deltas on the activity.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.widget.DxlDampScrollView;

/**
 * Damp ScrollView滑动监听器
 */
public class HotelDetailScrollListener implements DxlDampScrollView.DampTouchListener {
    public final HotelDetailActivity activity;

    public HotelDetailScrollListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDampSizeChanged(int x, int y) {
        final int yy = y;
        // The ratio is the stretched height over the default cover height. For example, y = 600
        // with a 400 px default gives 1.5, so on a 1080 px wide screen the image is laid out 1620
        // px wide.
        float scalerRatio = (float) yy / activity.getResources().getDimensionPixelOffset(R.dimen.header_cover_image_height_default);

        // A ratio below 1 is clamped, so a header shorter than the default (y = 200 gives 0.5)
        // keeps the full screen width and never shrinks.
        if (scalerRatio < 1) {
            scalerRatio = 1;
        }

        float effectiveImageSize = (scalerRatio * DisplayUtils.getScreenWidth());
        HotelDetailActivity.layoutHeaderImage(this.activity, (int) effectiveImageSize, y);
    }

    @Override
    public void onDampTouch(boolean isHorizontal, float delta) {
        // A horizontal gesture writes the same delta to both X and Y. A vertical gesture updates
        // only Y and leaves X at its last horizontal value.
        if (isHorizontal) {
            HotelDetailActivity.setScrollX(this.activity, (int) delta);
            HotelDetailActivity.setScrollY(this.activity, (int) delta);
        } else {
            HotelDetailActivity.setScrollY(this.activity, (int) delta);
        }

        if (HotelDetailActivity.getScrollX(this.activity) > HotelDetailActivity.getScrollY(this.activity)) {
            HotelDetailActivity.getChatView(this.activity).closeTxtView();
        }
    }
}
