/*
 * When clicked, opens the review list for a wedding business, after logging an analytics event
 * that carries the business id as itemId.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.wedding.WeddingBizCommentListActivity;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class WeddingBizCommentClickListener implements View.OnClickListener {

	public final WeddingBizDetailActivity bizActivity;

	public WeddingBizCommentClickListener(WeddingBizDetailActivity bizActivity) {
		this.bizActivity = bizActivity;
	}

	@Override
	public void onClick(View v) {
		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put("itemId", WeddingBizDetailActivity.getBizId(bizActivity));
		AnalyticsHelper.logEventWithScore(bizActivity, "婚纱摄影商家底板页", "B_HunSha_DetailSJ_DianPing", "婚纱商家底板页_点评", attributes);
		// The business id and name come from the detail activity through its static accessors, so
		// getBizDetail must already be loaded when the click happens. review_type "2" and
		// service_type "5" are passed as fixed values.
		Intent intent = new Intent(bizActivity, WeddingBizCommentListActivity.class);
		intent.putExtra("entity_id", WeddingBizDetailActivity.getBizId(bizActivity));
		intent.putExtra("biz_name", WeddingBizDetailActivity.getBizDetail(bizActivity).getName());
		intent.putExtra("review_type", "2");
		intent.putExtra("service_type", "5");
		bizActivity.jumpActivity(intent);
	}

}
