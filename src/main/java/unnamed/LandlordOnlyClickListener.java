/*
 * Toggles the thread detail's author-only flag, resets paging and reloads the page. It then
 * restyles the toggle button so its background and text color match the new flag.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.social.ThreadDetailActivity;

public class LandlordOnlyClickListener implements View.OnClickListener {

    public final ThreadDetailActivity activity;

    public LandlordOnlyClickListener(ThreadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Paging is reset before the flag flips, so the reload does not continue from the old
        // position.
        ThreadDetailActivity.setPageIndex(this.activity, 1);
        ThreadDetailActivity.setAuthorOnly(this.activity, !ThreadDetailActivity.isAuthorOnly(this.activity));
        if (ThreadDetailActivity.isAuthorOnly(this.activity)) {
            // The event is logged only when the flag is switched on, not when it is switched off.
            AnalyticsHelper.logEvent(this.activity, "新人说", "XinRenShuo_LouZhu", "只看楼主");
        }
        this.activity.loadPage(0);
        // Both styles are read from the flag after it has flipped, so they always match the state
        // that was just loaded.
        ThreadDetailActivity.getShowAuthorButton(this.activity).setBackgroundResource(
                ThreadDetailActivity.isAuthorOnly(this.activity) ? R.drawable.shape_hotel_btn_333333 : R.drawable.sns_thread_show_author_dash_gay);
        ThreadDetailActivity.getShowAuthorButton(this.activity).setTextColor(
                ThreadDetailActivity.isAuthorOnly(this.activity) ? this.activity.getResources().getColor(R.color.background_light) : this.activity.getResources().getColor(R.color.gray));

    }
}
