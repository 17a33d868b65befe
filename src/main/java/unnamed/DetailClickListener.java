package unnamed;

import android.view.View;

import com.torvara.android.model.discovery.MagzinePage;
import com.torvara.android.view.discovery.MagzineDetailActivity;

/**
 * "查看详情" on a magazine page: opens the product the page shows.
 */
public class DetailClickListener implements View.OnClickListener {
    public final MagzineDetailActivity.MagzinePagerAdapter adapter;
    public final MagzinePage page;

    public DetailClickListener(MagzineDetailActivity.MagzinePagerAdapter adapter, MagzinePage page) {
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The page views are inflated with the magazine screen as their context.
        MagzineDetailActivity activity = (MagzineDetailActivity) v.getContext();
        AnalyticsHelper.logEvent(activity, "杂志详情", "Faxian_Magazine_Detail_Product", "查看详情");
        MagzineDetailActivity.doOpenProductDetail(activity, page.getId());
    }
}
