package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;

import java.util.ArrayList;

public class WorksListCallback implements DataLoader.Callback {
    public final WeddingCelebrationWorksDetailActivity activity;

    public WorksListCallback(WeddingCelebrationWorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // Anything that is not an ArrayList is ignored.
        if (data instanceof ArrayList) {

            ArrayList workItems = (ArrayList) data;
            // The first load creates the adapter and scrolls to the saved position. The position
            // is then set to -1 so later loads only replace the items and keep the scroll place.
            if (WeddingCelebrationWorksDetailActivity.getWorksAdapter(activity) == null) {
                WeddingCelebrationWorksDetailActivity.setWorksAdapter(activity, new WorksAdapter(activity, WeddingCelebrationWorksDetailActivity.convertWorks(activity, workItems)));
                WeddingCelebrationWorksDetailActivity.getPullLayout(activity).setAdapter(
                        WeddingCelebrationWorksDetailActivity.getWorksAdapter(activity),
                        WeddingCelebrationWorksDetailActivity.getPosition(activity));
                WeddingCelebrationWorksDetailActivity.setPosition(activity, -1);
            } else {
                WeddingCelebrationWorksDetailActivity.getWorksAdapter(activity).setItems(WeddingCelebrationWorksDetailActivity.convertWorks(activity, workItems));
            }
        }
    }


}
