/*
 * Opens the detail page for a tapped honeymoon item by hosting a HoneymoonDetailFragment in
 * FragmentContainerActivity.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.honeymoon.HoneyMoonIndexActivity;

public class HoneyMoonItemClickListener implements AdapterView.OnItemClickListener {
    public final HoneyMoonIndexActivity activity;

    public HoneyMoonItemClickListener(HoneyMoonIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Items whose id is null or empty are ignored, so no event is logged and no page opens.
        if (!TextUtils.isEmpty(HoneyMoonIndexActivity.getIndexModels(activity).get(position).getId())) {
            AnalyticsHelper.logEvent(activity, "MiYue", "MiYueHome_XianLu", "蜜月首页_线路");
            HoneymoonDetailFragment fragment = new HoneymoonDetailFragment();
            fragment.setPageId(HoneyMoonIndexActivity.getIndexModels(activity).get(position).getId());
            // The fragment travels through the static pendingFragment field rather than with the
            // launch, so it is assigned before jumpActivity is called.
            FragmentContainerActivity.pendingFragment = fragment;
            activity.jumpActivity(FragmentContainerActivity.class);
        }
    }
}
