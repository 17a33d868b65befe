/*
 * List item click handler for the wedding home page that opens the album detail screen for a
 * tapped work, passing its id, business id, names and cover as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.wedding.WeddingBizWorksModel;
import com.torvara.android.view.wedding.WeddingMainActivity;
import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

/**
 * 婚纱首页点击的listener
 */
public class WeddingMainItemClickListener implements AdapterView.OnItemClickListener {
	
	public final WeddingMainActivity activity;

	public WeddingMainItemClickListener(WeddingMainActivity weddingMainActivity) {
		this.activity = weddingMainActivity;
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only rows that map into worksModels do anything; header rows and positions past the end
		// are skipped. For example, with 1 header and 10 works, positions 0 and 11 do nothing, and
		// position 3 opens work 2.
		if(position >= WeddingMainActivity.getHeaderCount(activity)
				&& position - WeddingMainActivity.getHeaderCount(activity) < activity.worksModels.size()) {
			// The analytics event is logged only for a real item, and before the screen opens.
			AnalyticsHelper.logEventWithScore(activity, "婚纱列表", "B_HunSha_List_ItemZP", "婚纱列表_item_作品", null);
			WeddingBizWorksModel weddingBizWorksModel = activity.worksModels
					.get(position - WeddingMainActivity.getHeaderCount(activity));
			Intent mIntent = new Intent(activity, WeddingWorksDetailAlbumActivityNew.class);
	        mIntent.putExtra("album_id", weddingBizWorksModel.getId());
	        mIntent.putExtra("biz_id", weddingBizWorksModel.getBiz_id());
	        mIntent.putExtra("album_name", weddingBizWorksModel.getName());
	        mIntent.putExtra("biz_name", weddingBizWorksModel.getBiz());
	        mIntent.putExtra("cover", weddingBizWorksModel.getCover());
	        activity.jumpActivity(mIntent);
		}
	}

}
