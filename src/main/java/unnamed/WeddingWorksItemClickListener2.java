/*
 * Opens the album page for a tapped wedding works item. It passes the album id, business id, album
 * name and business name from the owning fragment's works list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.wedding.WeddingBizWorksModel;
import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

public class WeddingWorksItemClickListener2 implements
		AdapterView.OnItemClickListener {

	public final WorksFragment owner;

	public WeddingWorksItemClickListener2(WorksFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// The clicked index is used directly as the list index and must be in range; the element
		// must be a WeddingBizWorksModel.
		WeddingBizWorksModel item = (WeddingBizWorksModel) WorksFragment.getWorks(owner).get(
				index);
		Intent intent = new Intent(owner.activity,
				WeddingWorksDetailAlbumActivityNew.class);
		intent.putExtra("album_id", item.getId());
		intent.putExtra("biz_id", item.getBiz_id());
		intent.putExtra("album_name", item.getName());
		intent.putExtra("biz_name", item.getBiz());
		owner.jumpActivity(intent);
	}

}
