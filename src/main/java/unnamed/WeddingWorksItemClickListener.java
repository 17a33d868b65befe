/*
 * Opens the works album detail for one item of the wedding list, logging an analytics event first.
 * The model and position are captured when the listener is created. Each click therefore sends
 * that item's album id, biz id, names, position and cover, along with the activity's current care
 * type.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.wedding.WeddingBizWorksModel;
import com.torvara.android.view.wedding.WeddingMainActivity;
import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

public class WeddingWorksItemClickListener implements View.OnClickListener {
   public final WeddingMainActivity.WorksAdapter adapter;
   public final WeddingBizWorksModel model;
   public final int position;

   public WeddingWorksItemClickListener(WeddingMainActivity.WorksAdapter adapter, WeddingBizWorksModel model, int position) {
      this.adapter = adapter;
      this.model = model;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      AnalyticsHelper.logEventWithScore(this.adapter.mainActivity, "婚纱列表", "B_HunSha_List_ItemZP", "婚纱列表_item_作品", null);
      Intent goWorkAlbum = new Intent(this.adapter.mainActivity, WeddingWorksDetailAlbumActivityNew.class);
      goWorkAlbum.putExtra("album_id", this.model.getId());
      goWorkAlbum.putExtra("biz_id", this.model.getBiz_id());
      goWorkAlbum.putExtra("album_name", this.model.getName());
      goWorkAlbum.putExtra("biz_name", this.model.getBiz());
      goWorkAlbum.putExtra("position", this.position);
      // careType is read at click time, unlike the captured model and position.
      goWorkAlbum.putExtra("page_type", this.adapter.mainActivity.careType);
      goWorkAlbum.putExtra("cover", this.model.getCover());
      this.adapter.mainActivity.jumpActivity(goWorkAlbum);
   }
}
