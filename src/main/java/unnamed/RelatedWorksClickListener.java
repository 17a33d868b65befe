/*
 * Logs a click and opens the works detail page for the related work that the big-image screen is
 * showing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelBizImageActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSimpleWorksDetailActivity;

/**
 * 点击进入相关作品的点击处理
 *
 */
public class RelatedWorksClickListener implements View.OnClickListener{
	public final WeddingCelBizImageActivity activity;
	
	
	public RelatedWorksClickListener(WeddingCelBizImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AnalyticsHelper.logEvent(activity, "婚庆商家底板页",
				"B_HunQing_DetailSJ_DaTuXiangGuanZP",
				"大图页_相关作品");
		Intent intent = new Intent(activity,
				WeddingCelebrationSimpleWorksDetailActivity.class);
		
		// Both ids are read from the activity at click time, so the work opened follows startIndex
		// as it is then; startIndex must be a valid index into goodsIds.
		intent.putExtra("biz_id", activity.bizId);
		intent.putExtra("cases_id",
				activity.goodsIds.get(activity.startIndex));
		activity.jumpActivity(intent);
	}
}
