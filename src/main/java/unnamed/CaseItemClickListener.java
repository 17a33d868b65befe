/*
 * Opens the full-screen image viewer for one case image. It finds the case detail activity through
 * the clicked view's context and passes all that activity's images, with the tapped position as
 * the start index.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationCaseDetailActivity;

import java.util.ArrayList;

/**
 * An image of a celebration case: opens the case's images full screen at that image.
 */
public class CaseItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;

    public CaseItemClickListener(Object adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A view whose context is not the case detail activity itself, such as a wrapped context,
        // does nothing on a tap.
        if (!(v.getContext() instanceof WeddingCelebrationCaseDetailActivity)) {
            return;
        }
        WeddingCelebrationCaseDetailActivity activity = (WeddingCelebrationCaseDetailActivity) v.getContext();
        Intent intent = new Intent(activity, SimpleImageActivity.class);
        // The images are copied into an ArrayList because putStringArrayListExtra takes only that
        // type.
        intent.putStringArrayListExtra("urls", new ArrayList<String>(activity.images));
        // The position indexes the passed list, so position 2 opens the third image.
        intent.putExtra("startIndex", position);
        activity.jumpActivity(intent);
    }
}
