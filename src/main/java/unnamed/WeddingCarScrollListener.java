/*
 * Scroll listener that switches the title bar's style depending on whether the image roll has
 * scrolled up behind it. It then has the title redraw its background.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

public class WeddingCarScrollListener
    implements android.view.ViewTreeObserver.OnScrollChangedListener
{
    public WeddingCarScrollListener(WeddingCarDetailActivity weddingcardetailactivity)
    {
        activity = weddingcardetailactivity;
    }

    @Override
    public void onScrollChanged()
    {
        int ai[] = new int[2];
        activity.titleView.getLocationOnScreen(ai);
        int i = ai[1] + activity.titleView.getMeasuredHeight();
        int ai1[] = new int[2];
        activity.imageRollView.getLocationOnScreen(ai1);
        int j = ai1[1] + activity.imageRollView.getMeasuredHeight();
        // This compares screen bottoms. A title at y 0 with height 100 gives 100, and an image at
        // y -300 with height 400 also ends at 100, so the image counts as covered and
        // setNormalRes(true) is used.
        if (j <= i)
        {
            activity.titleView.setNormalRes(true);
        } else
        {
            activity.titleView.setNormalRes(false);
        }
        activity.titleView.notifyViewBackground();
    }

    public final WeddingCarDetailActivity activity;
}
