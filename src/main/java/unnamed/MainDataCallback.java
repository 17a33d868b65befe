/*
 * Handles a successful load for the main activity: ends the loading state, appends the returned
 * list to caseItems, then redraws with worksLoader's total and the whole list.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

import java.util.ArrayList;

public class MainDataCallback implements DataLoader.Callback {
    public final WeddingCelebrationMainActivity activity;

    public MainDataCallback(WeddingCelebrationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.finishLoad(true);
        // obj must be an ArrayList or the cast throws ClassCastException. addAll appends, so each
        // further success adds to the items already held.
        this.activity.caseItems.addAll((ArrayList) obj);
        this.activity.showCaseItems(this.activity.worksLoader.getTotal(), this.activity.caseItems);
    }
}
