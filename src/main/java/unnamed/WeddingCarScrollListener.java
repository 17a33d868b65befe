package unnamed;

import android.view.ViewTreeObserver;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

/**
 * Switches the title bar style once the header has scrolled up under it.
 */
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
        WeddingCarDetailActivity.getTitleBar(activity).getLocationOnScreen(ai);
        // Screen y of the title bar's bottom edge: top 50 plus height 120 gives 170.
        int i = ai[1] + WeddingCarDetailActivity.getTitleBar(activity).getMeasuredHeight();
        int ai1[] = new int[2];
        WeddingCarDetailActivity.getHeaderView(activity).getLocationOnScreen(ai1);
        int j = ai1[1] + WeddingCarDetailActivity.getHeaderView(activity).getMeasuredHeight();
        // A header bottom at or above the bar's bottom means the header is fully covered, so the
        // normal style is used.
        if (j <= i)
        {
            WeddingCarDetailActivity.getTitleBar(activity).setNormalRes(true);
        } else
        {
            WeddingCarDetailActivity.getTitleBar(activity).setNormalRes(false);
        }
        // Redraws the bar background on every scroll, even if the style is unchanged.
        WeddingCarDetailActivity.getTitleBar(activity).notifyViewBackground();
    }

    public final WeddingCarDetailActivity activity;
}
