package unnamed;

import com.torvara.android.view.wedding.WeddingMainActivity;

import java.util.ArrayList;

/**
 * WeddingMainActivity related callback - when succeed in loading works data.
 */
public class WeddingMainDataCallback2 implements WeddingBizWorksController.WorksLoadedListener {

  public final WeddingMainActivity activity;

  public WeddingMainDataCallback2(WeddingMainActivity weddingMainActivity) {
    activity = weddingMainActivity;
  }

  @Override
  public void onSuccess(Object returned) {
    
    // The loaded flag is set before the list changes, and new works are appended, so earlier pages
    // stay.
    WeddingMainActivity.setWorksLoaded(activity, true);
    
    WeddingMainActivity.getWorksList(activity).addAll((ArrayList)returned);
    
    // The pager total goes along with the combined list.
    WeddingMainActivity.showWorks(activity, WeddingMainActivity.getPager(activity).getTotal(), WeddingMainActivity.getWorksList(activity));
  }
  
}
