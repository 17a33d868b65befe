/*
 * Opens the detail page for one overseas wedding item when its row is tapped. An item whose id is
 * null or empty is ignored entirely, and no event is logged. Otherwise an
 * OverseasWeddingDetailFragment is tagged with the item id and stored in
 * FragmentContainerActivity's static pendingFragment. The adapter's activity then jumps to
 * FragmentContainerActivity.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.overseaswedding.OverseasWeddingIndexModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.overseaswedding.OverseasWeddingIndexActivity;

public class OverseasIndexClickListener implements View.OnClickListener {
    public final OverseasWeddingIndexActivity.BizAdapter adapter;
    public final OverseasWeddingIndexModel itemModel;

    public OverseasIndexClickListener(final OverseasWeddingIndexActivity.BizAdapter adapter, final OverseasWeddingIndexModel itemModel) {
        super();
        this.adapter = adapter;
        this.itemModel = itemModel;
    }

    @Override
    public void onClick(final View view) {
        if (!TextUtils.isEmpty(this.itemModel.getId())) {
            AnalyticsHelper.logEvent(this.adapter.activity, "MiYue", "MiYueHome_XianLu", "\u871c\u6708\u9996\u9875_\u7ebf\u8def");
            final OverseasWeddingDetailFragment pendingFragment = new OverseasWeddingDetailFragment();
            pendingFragment.setRequestTag(this.itemModel.getId());
            // The assignment comes before jumpActivity, so the fragment is already stored when the
            // container is launched.
            FragmentContainerActivity.pendingFragment = pendingFragment;
            this.adapter.activity.jumpActivity(FragmentContainerActivity.class);
        }
    }
}
