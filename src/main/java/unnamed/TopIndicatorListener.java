package unnamed;

import com.torvara.android.view.honeymoon.SignFeeBookActivity;

/**
 * Notice tabs of the honeymoon sign/fee/booking page: a tab shows its page.
 */
public class TopIndicatorListener implements com.torvara.android.widget.viewflow.TitleIndicator.TabListener {
    public final SignFeeBookActivity activity;

    public TopIndicatorListener(SignFeeBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {
        SignFeeBookActivity.getViewPager(activity).setCurrentItem(position, true);
    }
}
