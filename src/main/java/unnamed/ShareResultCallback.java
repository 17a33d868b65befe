/*
 * Turns a click in the share menu into a share call. The clicked view's tag holds the channel key,
 * and String.valueOf turns a missing tag into the string "null" before the activity shares to it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;

public class ShareResultCallback implements ShareManager.OnShareItemClickListener {
    public final WeddingCelebrationSeriesDetailActivity activity;


    public ShareResultCallback(WeddingCelebrationSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String shareChannel = String.valueOf(view.getTag());
        activity.shareTo(shareChannel);
    }
}
