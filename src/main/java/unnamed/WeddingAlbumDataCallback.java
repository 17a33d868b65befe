/*
 * Fills the album adapter when works data arrives. An ArrayList result is converted into work
 * items by the activity and set on the adapter; any other result type is ignored.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

import java.util.ArrayList;

/**
 * WeddingWorksDetailAlbumActivityNew related callback - when the album data is loaded.
 */
public class WeddingAlbumDataCallback implements WeddingBizWorksController.WorksLoadedListener {

  public final WeddingWorksDetailAlbumActivityNew activity;

  public WeddingAlbumDataCallback(WeddingWorksDetailAlbumActivityNew weddingWorksDetailAlbumActivityNew) {
    activity = weddingWorksDetailAlbumActivityNew;
  }

  @Override
  public void onSuccess(Object returned) {
    if(returned instanceof ArrayList<?>){
      ArrayList listData = (ArrayList) returned;
      activity.albumAdapter.setData(activity.toWorkItems(listData));
    }
  }
  
}
