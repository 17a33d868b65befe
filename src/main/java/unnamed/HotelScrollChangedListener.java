/*
 * On every scroll change, compares the on-screen bottom edges of the title bar and the header
 * image and switches the bar's style when the header's bottom crosses the bar's.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.widget.DxlDampScrollView;

/**
 * Switches the hotel detail's title bar to its normal (opaque) style once the header image has
 * scrolled up under it, and back to the transparent style above the image.
 */
public class HotelScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final HotelDetailActivity activity;
    public final DxlDampScrollView scrollView;

    public HotelScrollChangedListener(HotelDetailActivity activity, DxlDampScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChanged() {
        View titleBar = HotelDetailActivity.getTitleController(activity);
        View header = activity.imageLayout;
        // If either view is missing, nothing is compared.
        if (titleBar == null || header == null) {
            return;
        }
        int[] barLocation = new int[2];
        titleBar.getLocationOnScreen(barLocation);
        // Bottom edges are in screen coordinates. Example: a bar from y=0 to 150 and a header
        // ending at y=140 give normal=true; a header ending at 400 keeps the transparent style.
        int barBottom = barLocation[1] + titleBar.getMeasuredHeight();
        int[] headerLocation = new int[2];
        header.getLocationOnScreen(headerLocation);
        int headerBottom = headerLocation[1] + header.getMeasuredHeight();
        boolean normal = headerBottom <= barBottom;
        // The controller is updated and its background redrawn only when the state changes, so
        // repeated scroll callbacks cost nothing.
        if (normal != HotelDetailActivity.getTitleController(activity).isNormalRes()) {
            HotelDetailActivity.getTitleController(activity).setNormalRes(normal);
            HotelDetailActivity.getTitleController(activity).notifyViewBackground();
        }
    }
}
