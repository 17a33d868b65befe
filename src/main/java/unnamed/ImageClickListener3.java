/*
 * Starts SimpleImageActivity with all image URLs of the works detail screen and the tapped image's
 * index, through the activity's jumpActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSimpleWorksDetailActivity;

import java.util.ArrayList;

/**
 * An image of a celebration work: opens the work's images full screen at that image.
 */
public class ImageClickListener3 implements View.OnClickListener {
    public final WeddingCelebrationSimpleWorksDetailActivity.WorksAdapter adapter;
    public final int position;

    public ImageClickListener3(WeddingCelebrationSimpleWorksDetailActivity.WorksAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's context must be the detail activity itself, or this cast fails.
        WeddingCelebrationSimpleWorksDetailActivity activity = (WeddingCelebrationSimpleWorksDetailActivity) v.getContext();
        Intent intent = new Intent(activity, SimpleImageActivity.class);
        // A new ArrayList is needed because putStringArrayListExtra takes only an ArrayList,
        // whatever list type imageList has.
        intent.putStringArrayListExtra("urls", new ArrayList<String>(activity.imageList));
        // The position is passed as is, so it has to index imageList; position 2 means the third
        // URL.
        intent.putExtra("startIndex", position);
        activity.jumpActivity(intent);
    }
}
