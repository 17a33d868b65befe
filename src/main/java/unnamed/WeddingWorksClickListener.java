/*
 * Opens the album detail screen for one works item in the business detail list, through the
 * adapter's owning activity. The intent carries the item's album id, business id, album name,
 * business name and row position, with page type "ZhaoPianJi".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.wedding.WeddingBizWorksModel;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

public class WeddingWorksClickListener implements View.OnClickListener {
    public final WeddingBizDetailActivity.WorksAdapter adapter;
    public final WeddingBizWorksModel model;
    public final int position;

    public WeddingWorksClickListener(WeddingBizDetailActivity.WorksAdapter adapter, WeddingBizWorksModel model, int position){
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.owner,
                WeddingWorksDetailAlbumActivityNew.class);
        intent.putExtra("album_id", model.getId());
        intent.putExtra("biz_id", model.getBiz_id());
        intent.putExtra("album_name", model.getName());
        intent.putExtra("biz_name", model.getBiz());
        // The position is the row fixed when this listener was created, not read from the clicked
        // view.
        intent.putExtra("position", position);
        intent.putExtra("page_type", "ZhaoPianJi");

        adapter.owner.jumpActivity(intent);
    }
}
