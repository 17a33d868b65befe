/*
 * Opens the travel detail page for the image being viewed. It passes the business id and the goods
 * id at the current start index as the series id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.travel.TravelBizImageActivity;
import com.torvara.android.view.travel.TravelDetailActivity;

public class TravelBizDetailClickListener implements View.OnClickListener {

	public final TravelBizImageActivity activity;

	public TravelBizDetailClickListener( TravelBizImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, TravelDetailActivity.class);
		intent.putExtra("biz_id", TravelBizImageActivity.getBizId(activity));
		// The start index must lie within the goods-id list, and that element must be a String.
		intent.putExtra("series_id", (String) TravelBizImageActivity.getGoodsIds(activity).get(TravelBizImageActivity.getStartIndex(activity)));
		activity.jumpActivity(intent);
	}

}
