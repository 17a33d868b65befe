/*
 * Opens the series detail page for a tapped wedding series row in the main wedding list, skipping
 * header rows and any position past the series.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.wedding.WeddingSeriesModel;
import com.torvara.android.view.wedding.WeddingMainActivity;
import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;

public class SeriesItemClickListener implements AdapterView.OnItemClickListener{
	public final WeddingMainActivity activity;

	public SeriesItemClickListener(WeddingMainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Positions count header rows first, so the series index is position minus the header count;
	 * with 2 headers and 5 series, positions 2 to 6 open series 0 to 4 and positions 0, 1 and 7 do
	 * nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// wedding series item click
		if (position >= WeddingMainActivity.getHeaderCount(activity)
				&& position - WeddingMainActivity.getHeaderCount(activity) < WeddingMainActivity.getSeriesModels(activity).size()) {
			AnalyticsHelper.logEventWithScore(activity,
					"婚纱列表",
					"B_HunSha_List_ItemTX",
					"婚纱列表_item_套系", null);
			Intent intent = new Intent(activity, WeddingSeriesDetailActivity.class);
			final WeddingSeriesModel wsModel = WeddingMainActivity
					.getSeriesModels(activity).get(
							position - WeddingMainActivity.getHeaderCount(activity));
			intent.putExtra("biz_id", wsModel.getBizId());
			intent.putExtra("series_id", wsModel.getCid());
			activity.jumpActivity(intent);
		}
	}
}
