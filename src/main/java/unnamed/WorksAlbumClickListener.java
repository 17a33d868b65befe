package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.wedding.WeddingBizWorksModel;
import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

/**
 * Opens the album detail screen for one works item, passing the album and business identifiers
 * plus the list position.
 */
public class WorksAlbumClickListener implements View.OnClickListener {
	public final WorksFragment.WorksAdapter holder;
	public final WeddingBizWorksModel worksSet;
	public final int position;

	public WorksAlbumClickListener(WorksFragment.WorksAdapter worksAdapter,
							WeddingBizWorksModel worksSet, int position) {
		holder = worksAdapter;
		this.worksSet = worksSet;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.fragment.activity, WeddingWorksDetailAlbumActivityNew.class);
		intent.putExtra("album_id", worksSet.getId());
		intent.putExtra("biz_id", worksSet.getBiz_id());
		intent.putExtra("album_name", worksSet.getName());
		intent.putExtra("biz_name", worksSet.getBiz());
		intent.putExtra("position", position);
		intent.putExtra("page_type", "ZhaoPianJi");
		holder.fragment.jumpActivity(intent);
	}
}
