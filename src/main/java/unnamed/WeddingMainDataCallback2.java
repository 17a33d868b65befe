/*
 * When works data loads, ends the activity's loading state, appends the returned items to its
 * works list and shows the list again with the controller's total count.
 */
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
    
    activity.finishLoad(true);
    
    // Items are appended rather than replaced, so earlier pages stay in the list.
    activity.worksModels.addAll((ArrayList)returned);
    
    activity.showWorksList(activity.worksController.getTotal(), activity.worksModels);
  }
  
}
