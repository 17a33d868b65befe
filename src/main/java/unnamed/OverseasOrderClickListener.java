/*
 * Logs an analytics event and opens a fixed in-app URI through DeepLinkRouter, passing the
 * activity as both of the router's first two arguments.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.torvara.android.view.overseaswedding.OverseasWeddingIndexActivity;

public class OverseasOrderClickListener implements View.OnClickListener {
    public final OverseasWeddingIndexActivity activity;

    public OverseasOrderClickListener(OverseasWeddingIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent(this.activity, "海外婚礼列表", "B_HaiYaiHunLi_List_3Steps", "3步下单");
        OverseasWeddingIndexActivity overseasWeddingIndexActivity = this.activity;
        // The URI is a constant, so every click goes to the same destination.
        DeepLinkRouter.openUri(overseasWeddingIndexActivity, overseasWeddingIndexActivity, Uri.parse("torvara://hwhl/3Steps"));
    }
}
